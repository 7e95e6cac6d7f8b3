package be.evvaria.meridianbet.core.modelui

/** One suggestion of an autocomplete input. */
data class AutocompleteUI(val id: String, val name: String)
