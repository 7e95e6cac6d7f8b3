package be.evvaria.meridianbet.core.modelui

/** A notification of the player's list. */
data class NotificationsUI(val id: String)
