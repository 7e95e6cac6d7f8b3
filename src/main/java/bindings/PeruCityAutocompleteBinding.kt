/*
 * Looks up the input container, text field and suggestion list of the dropdown_input layout, with
 * the same ids as the two other dropdown bindings.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.common.R

/** Views of layout dropdown_input. */
class PeruCityAutocompleteBinding(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when the id is missing.
     */
    val inputContainer: View = ViewCompat.requireViewById(root, R.id.inputContainer)
    val input: EditText = ViewCompat.requireViewById(root, R.id.input)
    val suggestionsList: RecyclerView = ViewCompat.requireViewById(root, R.id.suggestionsList)

    companion object {
        // Not attached by default, so the caller adds the root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            PeruCityAutocompleteBinding(inflater.inflate(R.layout.dropdown_input, parent, attach))
    }
}
