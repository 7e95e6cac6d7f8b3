/*
 * Looks up the filter layout's views from the root once, at construction. requireViewById throws
 * if the root lacks any of these ids.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout filter. */
class FilterBinding(val root: View) {
    val input: EditText = ViewCompat.requireViewById(root, R.id.input)
    val placeholderImage: View = ViewCompat.requireViewById(root, R.id.placeholderImage)
    val clearButton: View = ViewCompat.requireViewById(root, R.id.clearButton)

    companion object {
        // By default the view is inflated with no parent and is not attached.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            FilterBinding(inflater.inflate(R.layout.filter, parent, attach))
    }
}
