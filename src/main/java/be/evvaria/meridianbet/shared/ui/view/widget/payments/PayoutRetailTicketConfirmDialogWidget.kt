/*
 * Each field built by field adds a PayoutFieldBinder keyed by its hint text. On every change it
 * dispatches a PayoutFieldValue to that binder, then redraws boundFields from all binders.
 * Children stack in creation order: code, amount, bound values, ticket info, then submit and
 * reset.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.payments

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.callbacks.CallbackDispatcher
import be.evvaria.meridianbet.common.R
import binders.PayoutFieldBinder
import fields.PayoutFieldValue
import tickets.TicketEvent
import tickets.TicketResetEvent
import tickets.TicketSubmitEvent

/**
 * Retail ticket payout: the ticket code and amount inputs (each bound through its binder, the bound values shown), the
 * ticket found, and its submit and reset controls, whose events go to [onEvent].
 */
class PayoutRetailTicketConfirmDialogWidget(context: Context) : LinearLayout(context) {
    /** Each field's binder, keyed by the field's name. */
    private val binders = ArrayList<PayoutFieldBinder>()
    /**
     * binders is declared above these lines because field adds to it during initialization;
     * declared further down, it would still be null here.
     */
    private val input = field(R.string.payout_ticket_code)
    private val amount = field(R.string.payout_amount)
    private val boundFields = TextView(context).also { addView(it) }
    private val ticketInfo = TextView(context).also { addView(it) }
    var onEvent: ((TicketEvent) -> Unit)? = null

    init {
        orientation = VERTICAL
        button(R.string.payout_submit) { TicketSubmitEvent(input.text.toString(), amount.text.toString()) }
        button(R.string.payout_reset) { TicketResetEvent }
    }

    private fun field(hint: Int) = EditText(context).also {
        it.setHint(hint)
        it.isSingleLine = true
        it.imeOptions = EditorInfo.IME_ACTION_NEXT
        val binder = PayoutFieldBinder(listOf(context.getString(hint))).also(binders::add)
        it.doAfterTextChanged { text ->
            CallbackDispatcher(binder, 3)(PayoutFieldValue("$text"))
            // Entries are joined with joinToString's default ", " separator and read after the
            // dispatch call returns.
            boundFields.text = binders.flatMap { b -> b.values.entries }.joinToString { (key, value) -> "$key: ${value.value}" }
        }
        addView(it)
    }

    private fun button(text: Int, event: () -> TicketEvent) = addView(Button(context).apply {
        setText(text)
        // event() is built only when onEvent is set, so submit reads both fields' text at tap
        // time.
        setOnClickListener { onEvent?.invoke(event()) }
    })

    fun getInput(): EditText = input

    /**
     * GONE frees the space; setTicket changes only the text, not the visibility.
     */
    fun showTicketInfo(show: Boolean) {
        ticketInfo.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTicket(ticket: String) {
        ticketInfo.text = ticket
    }
}
