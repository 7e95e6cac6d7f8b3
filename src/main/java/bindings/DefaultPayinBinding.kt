/*
 * Looks up the payin field, save button and progress bar of the default_payin layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout default_payin. */
class DefaultPayinBinding(val root: View) {
    /**
     * A plain View, so callers cast it for any input use.
     */
    val payinInput: View = ViewCompat.requireViewById(root, R.id.payinInput)
    val saveButton: Button = ViewCompat.requireViewById(root, R.id.saveButton)
    val loading: ProgressBar = ViewCompat.requireViewById(root, R.id.loading)

    /**
     * Not attached by default; each lookup throws when its id is missing.
     */
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            DefaultPayinBinding(inflater.inflate(R.layout.default_payin, parent, attach))
    }
}
