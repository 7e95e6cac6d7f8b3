package be.evvaria.meridianbet.core.modelui

/** An item of the expanded bottom bar; type "CASINO_GAME" items open a game. */
data class BottomBarItemUI(val id: String, val itemId: String, val type: String, val casinoGameId: Int? = null)
