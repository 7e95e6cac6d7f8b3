/*
 * Two FrameLayout widgets for search. SearchQueryInput keeps the typed text in a state flow that
 * starts empty and has an optional change listener. AutocompleteSelector shows its suggestions by
 * name. Its static selectItem records the pick before telling onItemSelected.
 */
package search

import android.content.Context
import android.widget.FrameLayout
import app.callbacks.CallbackDispatcher
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.showSuggestions
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.textField
import kotlinx.coroutines.flow.MutableStateFlow
import widgetevents.QueryChangedEvent

/** The search input: [query] holds the text, [listener] hears each change. */
class SearchQueryInput(context: Context) : FrameLayout(context) {
    val query = MutableStateFlow("")
    var listener: ((QueryChangedEvent) -> Unit)? = null
    /**
     * The text field is built once, when the widget is constructed, with dispatcher kind 24
     * handling its events.
     */
    val input = textField(CallbackDispatcher(this, 24))
}

/** Search suggestions; [selectItem] takes the chosen one and tells [onItemSelected]. */
class AutocompleteSelector(context: Context) : FrameLayout(context) {
    var selectedItem: AutocompleteUI? = null
    var onItemSelected: ((AutocompleteUI) -> Unit)? = null

    fun setSuggestions(items: List<AutocompleteUI>) = showSuggestions(items, AutocompleteUI::name, CallbackDispatcher(this, 23))

    companion object {
        @JvmStatic
        fun selectItem(widget: AutocompleteSelector, item: AutocompleteUI) {
            // Stored before the callback runs, so a listener reading selectedItem sees the new
            // pick. With no listener set, the pick is only stored.
            widget.selectedItem = item
            widget.onItemSelected?.invoke(item)
        }
    }
}
