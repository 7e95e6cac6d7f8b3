/*
 * A password variant of the text field, with masked input, a null start value and its own dispatch
 * kind.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.inputs

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.lifecycle.MutableLiveData

/** A password field; [value] stays null until something is typed. */
class DefaultPasswordWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DefaultEditTextWidget(context, attrs) {
    override val value = MutableLiveData<String?>(null)
    /**
     * The parent reads both overrides only in its text listener, which runs after construction, so
     * the overridden values apply.
     */
    override val textChangeKind = 21

    init {
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
