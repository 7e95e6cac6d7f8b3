/*
 * Finds the search layout's input field and clear button once, at construction. A missing id makes
 * requireViewById throw.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout search. */
class SearchBinding(val root: View) {
    val input: EditText = ViewCompat.requireViewById(root, R.id.input)
    val clearButton: View = ViewCompat.requireViewById(root, R.id.clearButton)

    companion object {
        // By default the view is inflated with no parent and is not attached.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            SearchBinding(inflater.inflate(R.layout.search, parent, attach))
    }
}
