/*
 * Drives the bet slip screen from an activity-scoped BetSlipViewModel and a fragment-scoped bet
 * builder holder. The view model's slip, play state and bet-builder store feed showSlip,
 * showPlaced and showBetBuilder, and each of these rebuilds its views from the latest value.
 * Tapping a selection toggles its id in PellaDexSelections and then syncs the view model. The
 * systems adapter hands over an input connection, which the digit keypad then types into. The fast
 * code lookup runs in the view's scope and resets the widget's progress and submit button when it
 * ends.
 */
package betslip

import account.showAnswer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.CasinoApplication
import app.betslip.PellaDexSelections
import app.dispatch2.PayoutInfoUtils
import app.ui.clicks.ClickDispatcher
import app.viewmodel2.BetSlipViewModel
import app.viewmodel2.PathLoader
import app.viewmodel2.PellaDexStateHolder
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.api.dto.request.pelladex.PellaDexRequest
import be.evvaria.meridianbet.core.modelui.PellaDexUI
import be.evvaria.meridianbet.core.modelui.SelectionUI
import be.evvaria.meridianbet.core.modelui.VirtualBetSlipUI
import bindings.BetSlipBinding
import com.google.gson.JsonObject
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import extensions.observeAnswer
import extensions.setVisible
import fk.PellaDexRouter
import kotlinx.coroutines.launch
import result.ReportResultData
import result.ReportResultState
import systems.CombinationsEvent
import systems.InputConnectionEvent
import systems.SystemsAdapter
import tickets.FastCodeEvent
import viewmodel.screenViewModelFactory

/**
 * The bet slip: its selections (a tap puts one in the bet builder or takes it out), the bet builder's totals and data,
 * the system bet with its keypad and the ticket it placed, and the fast code.
 */
class BetSlipFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BetSlipBinding
    /**
     * Shared with the activity, so other fragments of that activity see the same slip and play
     * state.
     */
    private val betSlip: BetSlipViewModel by activityViewModels { screenViewModelFactory() }
    /**
     * The adapter reports stake-field and combination events to onSystemEvent.
     */
    private val systems = SystemsAdapter(::onSystemEvent)
    /**
     * Null until a stake field hands over its connection; until then the keypad keys do nothing.
     */
    private var keypadInput: InputConnection? = null
    /** A tapped bet-builder selection comes out of it. */
    private val router = PellaDexRouter { betSlip.removePellaDexSelection(it.id) }
    /** The bet builder's data from the backend. */
    private val pellaDex: PellaDexStateHolder by viewModels {
        // Reads from the application's sports service under the "pelladex" path, and lives as long
        // as this fragment.
        viewModelFactory { initializer { PellaDexStateHolder(PathLoader((requireContext().applicationContext as CasinoApplication).sportsService, "pelladex")) } }
    }

    fun betSlipViewModel() = betSlip

    /** A bet is being placed. */
    fun isBusy() = betSlip.playing

    /**
     * The root is not attached here (attach defaults to false), so the fragment machinery adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BetSlipBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.systemsList.adapter = systems
        // Code 24 with this fragment and the binding goes to the click dispatcher.
        binding.playButton.setOnClickListener(ClickDispatcher(24, this, binding))
        // The value is read with !!, so a null play state at that moment throws.
        observeAnswer(betSlip.playState) { showPlaced(betSlip.playState.value!!) }
        pellaDex.pellaDexData.observe(viewLifecycleOwner, binding.pellaDexData::showAnswer)
        pellaDex.load()
        // Only a ReportResultData holding a VirtualBetSlipUI reaches showSlip; any other result is
        // ignored.
        betSlip.virtualBetSlip.observe(viewLifecycleOwner) { ((it as? ReportResultData)?.data as? VirtualBetSlipUI)?.let(::showSlip) }
        betSlip.virtualInput.value = Unit
        // Opened, the bet builder shows the selections the store holds now.
        binding.pellaDex.onExpandChange = { if (it) betSlip.pellaDexStore.recalculate() }
        // Collecting stops when the view is destroyed, because it runs in the view's lifecycle
        // scope.
        viewLifecycleOwner.lifecycleScope.launch {
            betSlip.pellaDexStore.state.collect { ((it as? ReportResultData)?.data as? PellaDexUI)?.let(::showBetBuilder) }
        }
        "1234567890,".forEach { key ->
            binding.keypad.addView(Button(context).apply { text = "$key"; setOnClickListener { keypadInput?.commitText(text, 1) } })
        }
        // Any event other than a FastCodeEvent throws ClassCastException here.
        binding.fastCode.onEvent = { lookUp((it as FastCodeEvent).code) }
    }

    /** The placed ticket's id from the backend's answer. */
    private fun showPlaced(state: ReportResultState) {
        // Anything but a JsonObject answer leaves the placed view unchanged.
        val answer = (state.result as? ReportResultData)?.data as? JsonObject ?: return
        binding.placedView.text = getString(R.string.bet_slip_placed, answer["ticketId"].asString)
    }

    private fun showSlip(slip: VirtualBetSlipUI) {
        // The rows are rebuilt in full for each slip, so there are never stale rows.
        binding.selectionsList.removeAllViews()
        slip.selections.forEach { selection -> binding.selectionsList.addView(row(selection.name) { pick(selection) }) }
        systems.selectedSystem = slip.system
        systems.systems = slip.systems
    }

    /** A picked selection goes into the bet builder, a picked one again comes out. */
    private fun pick(selection: SelectionUI) {
        // A Set's add returns false when the id is already there, and then the id is removed
        // instead. For example, tapping id 7 once adds it, and tapping it again removes it.
        PellaDexSelections.selectionIds.run { if (!add(selection.id)) remove(selection.id) }
        // The view model syncs only after the toggle, so it sees the updated ids.
        betSlip.syncPellaDex(selection)
    }

    private fun showBetBuilder(slip: PellaDexUI) {
        // The title shows the count of calculated items and the total price.
        binding.pellaDex.title.text = getString(R.string.bet_builder, slip.calculatedItems, slip.totalPrice)
        binding.pellaDex.selections.removeAllViews()
        slip.selections.forEach { request ->
            request as PellaDexRequest
            // The row's click sends code 25 with this request to the router, which removes the
            // selection by its id.
            binding.pellaDex.selections.addView(row(getString(R.string.bet_builder_remove, request.name), DispatchingClickListener(25, router, request)))
        }
    }

    /**
     * One row style, 24 px padding with a click listener, serves both the selection list and the
     * bet builder.
     */
    private fun row(label: String, listener: View.OnClickListener) = TextView(context).apply {
        text = label
        setPadding(24, 24, 24, 24)
        setOnClickListener(listener)
    }

    /** A stake field takes the keypad; a row's combinations are listed. */
    private fun onSystemEvent(event: Any) {
        // Event types other than these two are ignored.
        when (event) {
            is InputConnectionEvent -> {
                // The latest stake field replaces the previous one as the keypad's target.
                keypadInput = event.connection
                binding.keypad.setVisible(true)
            }
            is CombinationsEvent -> binding.combinationsView.run {
                // Lists one combination per line.
                text = event.combinations.joinToString("\n")
                setVisible(true)
            }
        }
    }

    /** Looks the fast code up and tells whether the backend knows it. */
    private fun lookUp(code: String) = viewLifecycleOwner.lifecycleScope.launch {
        // Suspends in the view's scope, so the lookup is dropped if the view goes away.
        val answer = (requireContext().applicationContext as CasinoApplication).codeLookupClient.loadByCode(code)
        binding.fastCode.binding.run {
            // Any answer that isn't ReportResultData counts as unknown.
            statusView.text = getString(if (answer is ReportResultData) R.string.fast_code_found else R.string.fast_code_unknown, code)
            // Whether the code is found or not, the progress stops and submit is shown again.
            PayoutInfoUtils.setActive(progressView, false)
            submitButton.visibility = View.VISIBLE
        }
    }
}
