package be.evvaria.meridianbet.common.enumumeration

/** An item of the bottom bar menu. */
enum class MenuEvent { HOME, SPORT, LIVE, CASINO, MENU }
