package be.evvaria.meridianbet.core.modelui

/** A language of the left menu. */
data class LanguageUI(val locale: String, val language: String)
