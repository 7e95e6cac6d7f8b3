package inputs

import app.ui.clicks.ClickDispatcher
import bindings.EditTextValueBinding

/** A form row holding a text value; a tap anywhere on the row puts the cursor at the end of its text. */
class EditTextValueHolder(val binding: EditTextValueBinding) {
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
