package be.evvaria.meridianbet.core.modelui

/** A field of the profile dialog. */
data class ProfileDialogFieldUI(val id: String, val label: String)
