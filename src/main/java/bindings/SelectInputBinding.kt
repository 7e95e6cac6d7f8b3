/*
 * Looks up the selected-value text and the option list of the select_input layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout select_input. */
class SelectInputBinding(val root: View) {
    /**
     * Throws IllegalArgumentException when the id is missing.
     */
    val selectedText: TextView = ViewCompat.requireViewById(root, R.id.selectedText)
    /**
     * A plain LinearLayout, so options are added to it as child views.
     */
    val optionsList: LinearLayout = ViewCompat.requireViewById(root, R.id.optionsList)

    companion object {
        // Not attached by default.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            SelectInputBinding(inflater.inflate(R.layout.select_input, parent, attach))
    }
}
