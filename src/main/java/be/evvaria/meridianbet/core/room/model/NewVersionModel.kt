/*
 * A serializable release offer and its mapping from NewVersionUI.
 */
package be.evvaria.meridianbet.core.room.model

import be.evvaria.distribution.android.ui.model.NewVersionUI
import java.io.Serializable

/** A release the update screen offers. */
data class NewVersionModel(val releaseCode: Long, val url: String) : Serializable

/**
 * A null releaseCode becomes 0L, and a null url becomes an empty string.
 */
fun NewVersionUI.mapToNewVersionModel() = NewVersionModel(releaseCode ?: 0L, url.orEmpty())
