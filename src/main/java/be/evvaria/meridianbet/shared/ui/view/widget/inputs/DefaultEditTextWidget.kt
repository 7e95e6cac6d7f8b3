package be.evvaria.meridianbet.shared.ui.view.widget.inputs

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import formevents.FormEvent

/**
 * A text field whose current text is kept in [value]; each change also goes through CallbackDispatcher
 * ([textChangeKind]), which keeps it in [text] and tells [event] and [onClear].
 */
open class DefaultEditTextWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val input = EditText(context)
    open val value = MutableLiveData<String?>("")
    var text = ""
    var uiModel = DefaultEditTextUI("", 0)
    var event: ((FormEvent) -> Unit)? = null
    var onClear: (() -> Unit)? = null
    protected open val textChangeKind = 20

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.doAfterTextChanged {
            value.value = it?.toString()
            CallbackDispatcher(this, textChangeKind)(it.toString())
        }
    }
}
