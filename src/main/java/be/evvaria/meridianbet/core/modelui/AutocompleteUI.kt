package be.evvaria.meridianbet.core.modelui

/** One suggestion of an autocomplete input. */
data class AutocompleteUI(val id: String, val name: String)

/** One suggestion of a universal autocomplete input. */
data class UniversalAutocompleteUI(val id: String, val name: String)
