package be.evvaria.meridianbet.core.modelui

/** A card saved with the AllSecure payment provider. */
data class AllSecureCardUI(val id: String, val maskedNumber: String)
