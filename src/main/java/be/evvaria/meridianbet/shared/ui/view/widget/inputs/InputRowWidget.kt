package be.evvaria.meridianbet.shared.ui.view.widget.inputs

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout

/** A form row with one text input; [value] is what is typed. */
class InputRowWidget(context: Context) : FrameLayout(context) {
    val input = EditText(context).also { addView(it) }
    val value: String get() = input.text.toString()
}
