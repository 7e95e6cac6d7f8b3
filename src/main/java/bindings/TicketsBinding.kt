/*
 * Wraps an inflated tickets layout and resolves its nine views eagerly at construction, including
 * the custom my-bets and ticket widgets, so callers read them as fields. requireViewById throws
 * when an id is absent, and assigning to a typed field throws ClassCastException when the view at
 * that id is of another class, so layout and field types must stay in step.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.mybets.MyBetsExpandedView
import be.evvaria.meridianbet.shared.ui.view.widget.ticket.TicketExpandedView
import be.evvaria.meridianbet.shared.ui.view.widget.ticket.TicketExpandedViewForShare

/** Views of layout tickets. */
class TicketsBinding(val root: View) {
    val typesContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.typesContainer)
    val ticketList: RecyclerView = ViewCompat.requireViewById(root, R.id.ticketList)
    val emptyView: TextView = ViewCompat.requireViewById(root, R.id.emptyView)
    val myBets: MyBetsExpandedView = ViewCompat.requireViewById(root, R.id.myBets)
    val codeInput: EditText = ViewCompat.requireViewById(root, R.id.codeInput)
    val codeButton: Button = ViewCompat.requireViewById(root, R.id.codeButton)
    val ticketView: TicketExpandedView = ViewCompat.requireViewById(root, R.id.ticketView)
    val sharedTicketView: TicketExpandedViewForShare = ViewCompat.requireViewById(root, R.id.sharedTicketView)
    val statusView: TextView = ViewCompat.requireViewById(root, R.id.statusView)

    companion object {
        // With attach true, LayoutInflater returns parent instead of the layout's root, so root
        // then holds parent; the lookups still work because the layout sits inside it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            TicketsBinding(inflater.inflate(R.layout.tickets, parent, attach))
    }
}
