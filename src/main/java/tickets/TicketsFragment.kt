/*
 * Shows the player's tickets and one opened ticket, working only through the PromotionContinuation
 * view model. Type rows, the code button and id taps just write reportInput or ticketInput, while
 * observers on tickets, ticket, deleteAutoCashOutResult and boostLiveData fill the list, the
 * ticket or shared view and the status text. Each opened ticket's id is also saved to the oracle
 * analytics table. Its details are rebuilt from the ticket map: lines, an early payout widget,
 * pager and stream rows when an amount exists, and a bet boost row when boost ids exist.
 */
package tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.CasinoApplication
import app.callbacks.CallbackDispatcher
import app.dispatch.ActionDispatcher
import app.dispatch2.DispatchedCallable
import app.factory.ProviderComponent
import app.viewmodel2.PromotionContinuation
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.TicketUI
import be.evvaria.meridianbet.core.room.model.OracleTicketAnalyticsModel
import be.evvaria.meridianbet.core.room.model.TicketModel
import be.evvaria.meridianbet.core.usecase.model.GetReportTicketsModel
import be.evvaria.meridianbet.core.usecase.model.GetTemporaryTicketValue
import be.evvaria.meridianbet.shared.ui.view.match.stream.widget.GameStreamViewPagerWidget
import be.evvaria.meridianbet.shared.ui.view.widget.event.EarlyPayoutInfoWidget
import databinding.EarlyPayoutBinding
import events.EarlyPayoutDispatcher
import events.EarlyPayoutInfo
import bindings.TicketsBinding
import extensions.setVisible
import kotlinx.coroutines.launch
import menu.MenuOpenEvent
import pager.PagerWidget
import result.ReportResultData
import result.ReportResultState

/**
 * The player's tickets by type, read back from the local database; a ticket opened by its id or by a shared code,
 * with its details (early payout among them) to expand; each ticket's options (deleting its automatic cash-out) and a ticket's bet boost.
 */
class TicketsFragment : Fragment() {
    lateinit var binding: TicketsBinding
    /**
     * The factory lambda runs only when the view model is first created for this fragment, and the
     * application context must be a CasinoApplication or the cast throws.
     */
    private val tickets: PromotionContinuation by viewModels {
        val app = requireContext().applicationContext as CasinoApplication
        val common = ProviderComponent(app.component).A1()
        viewModelFactory { initializer { PromotionContinuation(common, common, app.playerRepository) } }
    }
    /** A tapped early payout sends its ticket's event, which the status shows. */
    private val earlyPayoutEvents = EarlyPayoutDispatcher { binding.statusView.text = getString(R.string.early_payout_event, it.value) }
    /**
     * An id tap asks for the ticket by id with getByTemporaryCode false, so showTicket puts the
     * answer in the ticket view.
     */
    private val adapter = TicketAdapter({ tickets.ticketInput.value = GetTemporaryTicketValue(it.ticketId, false) }) {
        openOptions(it.ticket)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TicketsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        binding.ticketList.adapter = adapter
        // Each entry in TYPES adds a row that asks for that type's open tickets.
        TYPES.forEach { (type, label) ->
            binding.typesContainer.addView(row(getString(label)) { tickets.reportInput.value = GetReportTicketsModel(type, "OPEN") })
        }
        tickets.tickets.observe(owner, ::showTickets)
        tickets.ticket.observe(owner, ::showTicket)
        binding.codeButton.setOnClickListener {
            tickets.ticketInput.value = GetTemporaryTicketValue(binding.codeInput.text.toString(), true)
        }
        // Picking a bet's menu entry deletes that bet's automatic cash-out; false is passed as the
        // second argument.
        binding.myBets.onItemClick = { tickets.deleteAutoCashOut(it.betKey, false) }
        tickets.deleteAutoCashOutResult.observe(owner) { showStatus(it, R.string.auto_cash_out_deleted) }
        tickets.boostLiveData.observe(owner) { showStatus(it as ReportResultState, R.string.bet_boost_added) }
        // Asks for type 0 open tickets at once, so the list fills without a tap.
        tickets.reportInput.value = GetReportTicketsModel(0, "OPEN")
    }

    private fun showTickets(result: Any?) {
        // Any result other than ReportResultData holding a list gives an empty list and shows the
        // empty view. Every element must be a TicketModel, or the cast throws; ids 5 and 9 give
        // rows "5" and "9".
        val stored = ((result as? ReportResultData)?.data as? List<*>).orEmpty().map { TicketUI((it as TicketModel).id.toString()) }
        adapter.items = stored
        binding.emptyView.setVisible(stored.isEmpty())
    }

    /** A ticket by its id shows collapsed in the ticket view, one by a shared code in the share view. */
    private fun showTicket(result: Any?) {
        // A result without map data shows the not-found message and leaves any ticket already
        // shown in place.
        val ticket = (result as? ReportResultData)?.data as? Map<*, *> ?: return binding.statusView.setText(R.string.ticket_not_found)
        // Both paths that request a ticket set ticketInput first, which the non-null assertion
        // relies on.
        if (tickets.ticketInput.value!!.getByTemporaryCode) {
            binding.sharedTicketView.binding.run { show(title, detailsContainer, ticket) }
            binding.sharedTicketView.setVisible(true)
        } else {
            val view = binding.ticketView
            // Collapsed before the new content goes in, so a new ticket never opens already
            // expanded.
            view.isExpanded = false
            DispatchedCallable(view.binding, 7)()
            show(view.binding.title, view.binding.detailsContainer, ticket)
            view.setVisible(true)
        }
    }

    /** Shows an opened ticket and stores it for the ticket analytics. */
    private fun show(title: TextView, details: LinearLayout, ticket: Map<*, *>) {
        // The id must be a String and, since the analytics row stores it as a Long, it must also
        // be a string of digits.
        val id = ticket["id"] as String
        val database = (requireContext().applicationContext as CasinoApplication).database
        // The insert runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { database.oracleAnalyticsDao.insertTicket(OracleTicketAnalyticsModel(id.toLong())) }
        title.text = getString(R.string.ticket_title, id)
        // Cleared first so that reopening a ticket does not stack its rows again.
        details.removeAllViews()
        (ticket["lines"] as List<*>?).orEmpty().forEach { details.addView(row("$it") {}) }
        // The widget is added even without an amount, and the pager and stream rows only when an
        // amount exists.
        val amount = ticket["earlyPayout"] as Double?
        details.addView(earlyPayout(details, id, amount))
        amount?.let { earlyPayoutPages(details, EarlyPayoutInfo(id, it)) }
        (ticket["boostIds"] as List<*>?)?.let { ids ->
            details.addView(row(getString(R.string.bet_boost)) { tickets.addBetBoost(ids.map { "$it" }, id) })
        }
    }

    /** The ticket's early payout, shown when the backend offers one. */
    private fun earlyPayout(details: LinearLayout, id: String, amount: Double?) = EarlyPayoutInfoWidget(requireContext()).apply {
        // Each info change rewrites the label with the new amount.
        onInfoChanged = { label.text = getString(R.string.early_payout, it.amount) }
        // Dispatch code 29 receives whether an amount exists.
        ActionDispatcher(EarlyPayoutBinding(details, this), 29)(amount != null)
        // The widget gets the ticket id and amount through dispatch code 2 only when there is an
        // amount.
        amount?.let { CallbackDispatcher(this, 2)(EarlyPayoutInfo(id, it)) }
        // A label tap sends the ticket id through earlyPayoutEvents with code 1.
        label.setOnClickListener { CallbackDispatcher(earlyPayoutEvents, 1)(id) }
    }

    /** The early payout paged to and the one picked as the stream, each shown by a tap. */
    private fun earlyPayoutPages(details: LinearLayout, info: EarlyPayoutInfo) {
        val pager = PagerWidget(requireContext())
        // A tap sends the info to the pager with code 16, and the pager's page change then
        // rewrites this row with a ticket id and amount.
        val page = row(getString(R.string.early_payout_pager)) { CallbackDispatcher(pager, 16)(info) }
        pager.onPageChanged = { page.text = getString(R.string.early_payout_page, it.ticketId, it.amount) }
        val streams = GameStreamViewPagerWidget(requireContext())
        // Works the same way for the stream widget, with code 17 and its stream selection.
        val stream = row(getString(R.string.early_payout_streams)) { CallbackDispatcher(streams, 17)(info) }
        streams.onStreamSelected = { stream.text = getString(R.string.early_payout_stream, it.ticketId, it.amount) }
        pager.addView(page)
        streams.addView(stream)
        details.addView(pager)
        details.addView(streams)
    }

    /** A bet's menu opening closes the ticket's details. */
    private fun openOptions(ticket: TicketUI) {
        // Dispatch code 21 on the ticket view receives MenuOpenEvent before the menu opens, which
        // gives the menu a single delete entry.
        ActionDispatcher(binding.ticketView.binding, 21)(MenuOpenEvent)
        binding.myBets.openMenu(ticket.ticketId, listOf(getString(R.string.auto_cash_out_delete)))
    }

    /**
     * Any result that is not ReportResultData shows the general error instead of the success text.
     */
    private fun showStatus(state: ReportResultState, done: Int) =
        binding.statusView.setText(if (state.result is ReportResultData) done else R.string.error_general)

    private fun row(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        // Padding is given in raw pixels, not dp.
        setPadding(24, 24, 24, 24)
        setOnClickListener { onClick() }
    }

    companion object {
        /** The ticket types the list can show, with their labels. */
        val TYPES = listOf(0 to R.string.tickets_open, 3 to R.string.tickets_bet_builder, 4 to R.string.tickets_virtual)
    }
}
