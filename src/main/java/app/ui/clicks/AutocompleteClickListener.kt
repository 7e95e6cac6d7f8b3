package app.ui.clicks

import be.evvaria.meridianbet.core.modelui.AutocompleteUI

/** Hands a tapped autocomplete suggestion to its input. */
class AutocompleteClickListener(val onItemClick: (AutocompleteUI) -> Unit)
