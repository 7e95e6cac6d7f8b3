package be.evvaria.distribution.android.ui.model

/** The backend's answer to a version check: the newest release and where its APK is. */
data class NewVersionUI(val releaseCode: Long?, val url: String?)
