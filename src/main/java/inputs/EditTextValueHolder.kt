package inputs

import app.ui.clicks.ClickDispatcher
import bindings.EditTextValueBinding
import events.FieldValueEvent

/** A form row holding a text value; a tap anywhere on the row puts the cursor at the end of its text. */
class EditTextValueHolder(val binding: EditTextValueBinding) {
    var model = InputFieldUI(null, null)
    var event: ((FieldValueEvent) -> Any?)? = null
    var text: String?
        get() = binding.input.text?.toString()
        set(value) { if (value != text) binding.input.setText(value) }

    init {
        binding.root.setOnClickListener(ClickDispatcher(12, this, binding))
    }

    companion object {
        @JvmStatic
        fun handleClick(holder: EditTextValueHolder, binding: EditTextValueBinding) {
            binding.input.requestFocus()
            binding.input.setSelection(binding.input.length())
        }
    }
}
