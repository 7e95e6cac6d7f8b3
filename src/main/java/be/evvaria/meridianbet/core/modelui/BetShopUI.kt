package be.evvaria.meridianbet.core.modelui

/** A betting shop where payments can be made. */
data class BetShopUI(val id: Int, val name: String)
