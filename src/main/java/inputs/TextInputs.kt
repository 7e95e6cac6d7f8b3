package inputs

import android.widget.EditText
import events.FieldValueEvent

/** A text input whose [text] is shown on [update]. */
class TextInputHolder(val input: EditText) {
    var text: String? = null

    fun update() = input.setText(text)
}

/** A registration field: its [id], and whether its value must be [unique] (checked as it is typed). */
data class InputFieldUI(val id: String?, val unique: Boolean?)

/** A registration field's text input; a unique field reports what is typed to [event]. */
class EditTextStateHolder(val input: EditText, val model: InputFieldUI) {
    var event: ((FieldValueEvent) -> Any?)? = null
    var text: String?
        get() = input.text?.toString()
        set(value) { if (value != text) input.setText(value) }
}
