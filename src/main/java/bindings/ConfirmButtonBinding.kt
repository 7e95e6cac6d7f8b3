/*
 * Looks up the header, title, details container and expand icon of the ticket_view layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout ticket_view. */
class ConfirmButtonBinding(val root: View) {
    /**
     * The header is a plain View; the other lookups are typed.
     */
    val header: View = ViewCompat.requireViewById(root, R.id.header)
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    val detailsContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.detailsContainer)
    val expandIcon: ImageView = ViewCompat.requireViewById(root, R.id.expandIcon)

    /**
     * Each requireViewById throws IllegalArgumentException when the id is missing from
     * ticket_view.
     */
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            ConfirmButtonBinding(inflater.inflate(R.layout.ticket_view, parent, attach))
    }
}
