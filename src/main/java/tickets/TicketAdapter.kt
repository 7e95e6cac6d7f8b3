/*
 * Lists tickets with one row each, showing the ticket id and an options label; replacing items
 * redraws the whole list. Each bind wraps the row's ticket in a ClickDispatcher: code 25 aimed at
 * the adapter for the id, and code 22 aimed at callback for the options.
 */
package tickets

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.TicketUI
import ticketlist.TicketEventCallback

/** The player's tickets: a tap on a ticket's id goes to [onItemClick], on its options to [callback]. */
class TicketAdapter(val onItemClick: (TicketIdEvent) -> Unit, private val callback: TicketEventCallback) :
    RecyclerView.Adapter<TicketAdapter.Row>() {
    var items: List<TicketUI> = emptyList()
        set(value) {
            field = value
            // There is no diffing, so every row is rebound on each assignment.
            notifyDataSetChanged()
        }

    class Row(val root: LinearLayout, val id: TextView, val options: TextView) : RecyclerView.ViewHolder(root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val row = Row(LinearLayout(parent.context), TextView(parent.context), TextView(parent.context))
        // A width of 0 with weight 1 lets the id take all the space the options label leaves.
        row.root.addView(row.id, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.root.addView(row.options)
        row.options.setText(R.string.ticket_options)
        return row
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val ticket = items[position]
        holder.id.text = ticket.ticketId
        // Listeners are reset on every bind so that a recycled row dispatches its current ticket.
        holder.id.setOnClickListener(ClickDispatcher(25, this, ticket))
        holder.options.setOnClickListener(ClickDispatcher(22, callback, ticket))
    }
}
