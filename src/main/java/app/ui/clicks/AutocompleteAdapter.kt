package app.ui.clicks

import be.evvaria.meridianbet.core.modelui.AutocompleteUI

/**
 * Lists autocomplete suggestions by name, with row clicks dispatching kind 2.
 */
class AutocompleteAdapter(val onItemClick: (AutocompleteUI) -> Unit) : TextRowAdapter<AutocompleteUI>(2) {
    override fun label(item: AutocompleteUI) = item.name
}
