package inputs

import app.ui.clicks.ClickDispatcher
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import bindings.EditTextInputBinding
import extensions.setVisible

/** Drives a text input with suggestions: a tap on the field opens or closes its suggestions and is reported to [event]. */
class EditTextInputHandler(val binding: EditTextInputBinding) {
    var isExpanded = false
    var event: ((Any) -> Unit)? = null
    var editTextUi: DefaultEditTextUI? = null

    init {
        binding.inputContainer.setOnClickListener(ClickDispatcher(10, binding, this))
    }

    fun toggleDropdown() {
        isExpanded = !isExpanded
        binding.suggestionsList.setVisible(isExpanded)
    }

    /** Shows the field [value] describes, enabled or not, with its suggestions open or closed. */
    fun setValue(value: DefaultEditTextUI, enabled: Boolean, expanded: Boolean) {
        editTextUi = value
        binding.input.setText(value.label)
        binding.input.isEnabled = enabled
        if (isExpanded != expanded) toggleDropdown()
    }
}
