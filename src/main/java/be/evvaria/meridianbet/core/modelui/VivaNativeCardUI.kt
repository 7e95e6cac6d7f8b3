package be.evvaria.meridianbet.core.modelui

/** A card saved with the Viva payment provider. */
data class VivaNativeCardUI(val id: String, val maskedNumber: String)
