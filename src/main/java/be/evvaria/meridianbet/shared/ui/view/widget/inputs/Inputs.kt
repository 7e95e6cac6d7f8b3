package be.evvaria.meridianbet.shared.ui.view.widget.inputs

import android.content.Context
import android.widget.FrameLayout
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.UniversalAutocompleteUI
import widgetevents.PaymentAmountEvent

// Form inputs. Each keeps the value it shows and tells its listener of changes.

class CommonEditText(context: Context) : FrameLayout(context) {
    var text: String = ""
    var onTextChanged: ((String) -> Unit)? = null
}

class PaymentAmountRowWidget(context: Context) : FrameLayout(context) {
    var amount: String? = null
    var onAmountChanged: ((PaymentAmountEvent) -> Unit)? = null
}

/** An input with suggestions; [setAutocompleteItem] shows the chosen one and, when asked, tells [onItemSelected]. */
class DefaultAutocompleteTextViewWidget(context: Context) : FrameLayout(context) {
    var selectedItem: AutocompleteUI? = null
    var isDropdownOpen = false
    var onItemSelected: ((AutocompleteUI) -> Unit)? = null

    fun setAutocompleteItem(item: AutocompleteUI, notify: Boolean, openDropdown: Boolean) {
        selectedItem = item
        isDropdownOpen = openDropdown
        if (notify) onItemSelected?.invoke(item)
    }
}

class UniversalAutocompleteInputWidget(context: Context) : FrameLayout(context) {
    var selectedItem: UniversalAutocompleteUI? = null
    var onItemSelected: ((UniversalAutocompleteUI) -> Unit)? = null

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

    companion object {
        @JvmStatic
        fun selectItem(widget: UniversalAutocompleteWidget, item: AutocompleteUI) {
            widget.selectedItem = item
            widget.onItemSelected?.invoke(item)
        }
    }
}
