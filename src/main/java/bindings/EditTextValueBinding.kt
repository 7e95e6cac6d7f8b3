/*
 * Looks up the single text field of the edit_text_value layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout edit_text_value. */
class EditTextValueBinding(val root: View) {
    /**
     * Throws IllegalArgumentException if the layout has no view with this id.
     */
    val input: EditText = ViewCompat.requireViewById(root, R.id.input)

    companion object {
        // Not attached by default.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            EditTextValueBinding(inflater.inflate(R.layout.edit_text_value, parent, attach))
    }
}
