package be.evvaria.meridianbet.core.modelui

/** A card saved with the Monri payment provider. */
data class MonriCardUI(val id: String, val maskedNumber: String)
