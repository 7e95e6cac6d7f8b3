/*
 * A casino game as a list entry; after construction only favourite can change.
 */
package be.evvaria.meridianbet.core.modelui

import app.casino.model.ListEntry

data class CasinoGameUI(
    override val id: Int = 0,
    val name: String? = null,
    val casinoProviderId: Int = 0,
    var favourite: Boolean? = null,
) : ListEntry
