/*
 * Builds the payout screen in code: a vertical column holding the confirm widget and a ticket
 * list, wrapped in a SearchBinding. Widget events go to one DispatchLambda that holds the fragment
 * and the binding. Each retailTicketResult from the activity-scoped PayoutViewModel updates both
 * the widget and the list. handleInput is a public helper for leaving the code field.
 */
package payout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.TicketItemAdapter
import app.room.DispatchLambda
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.payments.PayoutRetailTicketConfirmDialogWidget
import bindings.SearchBinding
import com.google.gson.JsonObject
import viewmodel.PayoutViewModel

/**
 * Retail ticket payout: the confirm widget's reset and submit go through DispatchLambda kind 17; the backend's answer
 * shows the ticket's status and rows, or why it was refused.
 */
class PayoutRetailTicketFragment : Fragment() {
    lateinit var binding: SearchBinding
    val payoutViewModel: PayoutViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val widget = PayoutRetailTicketConfirmDialogWidget(context)
        // The adapter made here is later cast back from the RecyclerView in the observer, so it
        // must stay a TicketItemAdapter.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = TicketItemAdapter() }
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(widget); addView(list) }
        binding = SearchBinding(root, widget, list)
        // One DispatchLambda is made per view creation, and the widget's callback captures it, so
        // every widget event goes to that same instance.
        val events = DispatchLambda(17, this, binding)
        widget.onEvent = { events.invoke(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        payoutViewModel.retailTicketResult.observe(viewLifecycleOwner) { result ->
            val widget = binding.payoutWidget as PayoutRetailTicketConfirmDialogWidget
            // A failed result, or a successful value that is not a JsonObject, leaves ticket null.
            val ticket = result.getOrNull() as? JsonObject
            // For example, {"status":"PAID"} shows PAID, and a failure with the message "expired"
            // shows payout_refused formatted with "expired". A success that is no JsonObject
            // formats the text with a null argument.
            widget.setTicket(ticket?.get("status")?.asString ?: getString(R.string.payout_refused, result.exceptionOrNull()?.message))
            // The ticket info also shows for a refusal; the rows list is then emptied, because a
            // null ticket or a missing rows array gives an empty list.
            widget.showTicketInfo(true)
            ((binding.ticketList as RecyclerView).adapter as TicketItemAdapter).submitList(ticket?.getAsJsonArray("rows")?.map { it.asString }.orEmpty())
        }
    }

    /** Leaves the ticket code input: it loses focus and the keyboard closes. */
    fun handleInput(input: EditText) {
        // Focus is cleared first, then the keyboard is hidden with the input's window token; if
        // the service is null, only the focus is cleared.
        input.clearFocus()
        input.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(input.windowToken, 0)
    }
}
