package search

import android.content.Context
import android.widget.FrameLayout
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import kotlinx.coroutines.flow.MutableStateFlow
import widgetevents.QueryChangedEvent

/** The search input: [query] holds the text, [listener] hears each change. */
class SearchQueryInput(context: Context) : FrameLayout(context) {
    val query = MutableStateFlow("")
    var listener: ((QueryChangedEvent) -> Unit)? = null
}

/** Search suggestions; [selectItem] takes the chosen one and tells [onItemSelected]. */
class AutocompleteSelector(context: Context) : FrameLayout(context) {
    var selectedItem: AutocompleteUI? = null
    var onItemSelected: ((AutocompleteUI) -> Unit)? = null

    companion object {
        @JvmStatic
        fun selectItem(widget: AutocompleteSelector, item: AutocompleteUI) {
            widget.selectedItem = item
            widget.onItemSelected?.invoke(item)
        }
    }
}
