package be.evvaria.meridianbet.shared.ui.view.widget.inputs

import android.content.Context
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.callbacks.CallbackDispatcher
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.UniversalAutocompleteUI
import widgetevents.PaymentAmountEvent

// Form inputs. Each keeps the value it shows and tells its listener of changes: a typed input through its text
// field, a suggestion input through its rows (setSuggestions).

/** A text field child whose every change goes to [onText]. */
fun FrameLayout.textField(onText: (String) -> Any?) = EditText(context).also { addView(it); it.doAfterTextChanged { text -> onText(text.toString()) } }

/** One row a suggestion, in place of the last ones; a tap on a row picks it through [pick]. */
fun <T> FrameLayout.showSuggestions(items: List<T>, label: (T) -> String, pick: (T) -> Any?) {
    removeAllViews()
    addView(LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        items.forEach { item -> addView(TextView(context).apply { text = label(item); setOnClickListener { pick(item) } }) }
    })
}

class CommonEditText(context: Context) : FrameLayout(context) {
    var text: String = ""
    var onTextChanged: ((String) -> Unit)? = null
    val input = textField(CallbackDispatcher(this, 18))
}

class PaymentAmountRowWidget(context: Context) : FrameLayout(context) {
    var amount: String? = null
    var onAmountChanged: ((PaymentAmountEvent) -> Unit)? = null
    val input = textField(CallbackDispatcher(this, 22))
}

/** An input with suggestions; [setAutocompleteItem] shows the chosen one and, when asked, tells [onItemSelected]. */
class DefaultAutocompleteTextViewWidget(context: Context) : FrameLayout(context) {
    var selectedItem: AutocompleteUI? = null
    var isDropdownOpen = false
    var onItemSelected: ((AutocompleteUI) -> Unit)? = null

    fun setSuggestions(items: List<AutocompleteUI>) = showSuggestions(items, AutocompleteUI::name, CallbackDispatcher(this, 19))

    fun setAutocompleteItem(item: AutocompleteUI, notify: Boolean, openDropdown: Boolean) {
        selectedItem = item
        isDropdownOpen = openDropdown
        if (notify) onItemSelected?.invoke(item)
    }
}

class UniversalAutocompleteInputWidget(context: Context) : FrameLayout(context) {
    var selectedItem: UniversalAutocompleteUI? = null
    var onItemSelected: ((UniversalAutocompleteUI) -> Unit)? = null

    fun setSuggestions(items: List<UniversalAutocompleteUI>) = showSuggestions(items, UniversalAutocompleteUI::name, CallbackDispatcher(this, 25))

    companion object {
        @JvmStatic
        fun selectItem(widget: UniversalAutocompleteInputWidget, item: UniversalAutocompleteUI) {
            widget.selectedItem = item
            widget.onItemSelected?.invoke(item)
        }
    }
}

class UniversalAutocompleteWidget(context: Context) : FrameLayout(context) {
    var selectedItem: AutocompleteUI? = null
    var onItemSelected: ((AutocompleteUI) -> Unit)? = null

    fun setSuggestions(items: List<AutocompleteUI>) = showSuggestions(items, AutocompleteUI::name, CallbackDispatcher(this, 26))

    companion object {
        @JvmStatic
        fun selectItem(widget: UniversalAutocompleteWidget, item: AutocompleteUI) {
            widget.selectedItem = item
            widget.onItemSelected?.invoke(item)
        }
    }
}
