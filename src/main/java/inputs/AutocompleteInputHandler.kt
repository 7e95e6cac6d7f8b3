package inputs

import app.ui.clicks.ClickDispatcher
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import bindings.AutocompleteInputBinding
import extensions.setVisible

/** Drives an autocomplete input: a tap on the field opens or closes its suggestions and is reported to [event]. */
class AutocompleteInputHandler(val binding: AutocompleteInputBinding) {
    var isExpanded = false
    var event: ((Any) -> Unit)? = null
    var editTextUi: DefaultEditTextUI? = null

    init {
        binding.inputContainer.setOnClickListener(ClickDispatcher(9, binding, this))
    }

    fun toggleDropdown() {
        isExpanded = !isExpanded
        binding.suggestionsList.setVisible(isExpanded)
    }

    /** Shows the chosen suggestion; a pick by the user also closes the suggestions and is reported to [event]. */
    fun setValue(value: AutocompleteUI, picked: Boolean) {
        binding.input.setText(value.name)
        if (picked) {
            if (isExpanded) toggleDropdown()
            event?.invoke(value)
        }
    }
}
