package be.evvaria.meridianbet.shared.ui.view.widget.payments

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import tickets.TicketEvent

/** Retail ticket payout: the ticket code input, the ticket found, and [onEvent] for reset and submit. */
class PayoutRetailTicketConfirmDialogWidget(context: Context) : LinearLayout(context) {
    private val input = EditText(context).also { addView(it) }
    private val ticketInfo = TextView(context).also { addView(it) }
    var onEvent: ((TicketEvent) -> Unit)? = null

    fun getInput(): EditText = input

    fun showTicketInfo(show: Boolean) {
        ticketInfo.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTicket(ticket: String) {
        ticketInfo.text = ticket
    }
}
