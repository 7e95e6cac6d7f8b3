/*
 * Looks up the filter button of the live_filter layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout live_filter. */
class LiveFilterBinding(val root: View) {
    /**
     * Throws IllegalArgumentException when the layout lacks this id.
     */
    val filterButton: TextView = ViewCompat.requireViewById(root, R.id.filterButton)

    companion object {
        // With attach false, the caller adds the root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            LiveFilterBinding(inflater.inflate(R.layout.live_filter, parent, attach))
    }
}
