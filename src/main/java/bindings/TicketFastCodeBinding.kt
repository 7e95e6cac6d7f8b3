/*
 * Looks up the code field, submit button, progress bar and status text of the ticket_fast_code
 * layout.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout ticket_fast_code. */
class TicketFastCodeBinding(val root: View) {
    /**
     * Each lookup throws IllegalArgumentException when its id is missing.
     */
    val codeInput: EditText = ViewCompat.requireViewById(root, R.id.codeInput)
    val submitButton: Button = ViewCompat.requireViewById(root, R.id.submitButton)
    /**
     * BetSlipFragment turns this off and shows the submit button once a lookup ends.
     */
    val progressView: ProgressBar = ViewCompat.requireViewById(root, R.id.progressView)
    val statusView: TextView = ViewCompat.requireViewById(root, R.id.statusView)

    companion object {
        // With attach false, the caller adds the root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            TicketFastCodeBinding(inflater.inflate(R.layout.ticket_fast_code, parent, attach))
    }
}
