package be.evvaria.meridianbet.core.modelui

/** A notification shown in the app; a free-spins one lists its games. */
data class NotificationUI(val id: String, val freeSpinGames: List<String>? = null)
