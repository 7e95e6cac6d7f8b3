/*
 * LimitsAnswer is what the backend's limits reply is parsed into with Gson. LimitsFragment builds
 * its views in code and adds three child fragments once. It then fetches and stores the
 * configuration off the main thread and passes the answer and the stored row to show, which fills
 * the views and the children. The limit and amount inputs report through ActionHandler. Each
 * amount set is kept by limit label and listed below the form.
 */
package limits

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.CasinoApplication
import app.ui.report.ActionHandler
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.limit.ExclusionLimitUI
import be.evvaria.meridianbet.core.modelui.limit.LimitAvailabilityPeriodUI
import be.evvaria.meridianbet.core.modelui.limit.LimitTransactionDataUI
import be.evvaria.meridianbet.core.room.model.LimitConfigurationModel
import be.evvaria.meridianbet.shared.ui.view.widget.limit.ChooseExclusionWidget
import be.evvaria.meridianbet.shared.ui.view.widget.limit.PersonalLimitTransactionWidget
import be.evvaria.meridianbet.shared.ui.view.widget.limit.SetLimitMainWidget
import bindings.LimitInputBinding
import com.google.gson.Gson
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import com.google.gson.JsonElement
import countdown.CountdownDialog
import fi.ExclusionChoiceFragment
import fi.ExclusionFragment
import fi.UnlimitedAccessFragment
import gi.AvailabilityDayRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import limit.ExclusionLimitEvent
import limit.SetLimitEvent
import lp.ExpiryConfig
import result.ReportResultData
import selection.SelectionDialog
import selection.SelectionItem
import timeselection.TimeSelectionFragment
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The backend's limits answer: the limits configuration, the limits a player sets an amount for, the self-exclusion
 * and access in force with the options for each, the pause lengths in minutes, and the days of the availability period.
 */
class LimitsAnswer(
    val configuration: LimitConfigurationModel, val limits: List<ExclusionLimitUI>, val selfExclusion: String?,
    val exclusionOptions: List<String>, val unlimitedAccessValue: String?, val accessOptions: List<String>, val pauseMinutes: List<Int>,
    val availabilityPeriods: List<LimitAvailabilityPeriodUI>,
)

/**
 * Responsible-gaming limits: the configuration from the backend, stored and read back through the database; a limit
 * picked in a SelectionDialog and its amount; the self-exclusion and access choices; a pause, whose time left a
 * CountdownDialog shows; the availability period's days when that limit applies, a tapped day (DispatchingClickListener 28) shown picked.
 */
class LimitsFragment : Fragment() {
    /**
     * These four are assigned in onCreateView and read later by show and the listeners, so they
     * must not be used before the view exists.
     */
    private lateinit var configuration: TextView
    private lateinit var choose: ChooseExclusionWidget
    private lateinit var days: LinearLayout
    private lateinit var dayPicked: TextView
    /**
     * A tapped day's period reaches this router, which writes that day's localized name into
     * dayPicked.
     */
    private val dayRouter = AvailabilityDayRouter { dayPicked.text = getString(R.string.limits_day_picked, dayName(it)) }
    /**
     * Empty until an answer arrives, so the picker opened before then lists nothing.
     */
    private var limits = emptyList<ExclusionLimitUI>()
    /**
     * Keyed by limit label in the order limits were first set. Setting the same limit again
     * replaces its amount but keeps its place, so 100.0 and then 50.0 for "Deposit" lists
     * "Deposit: 50.0" once.
     */
    private val setAmounts = LinkedHashMap<String, Double>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        configuration = TextView(context).also { column.addView(it) }
        choose = ChooseExclusionWidget(context).apply { setText(R.string.limits_choose) }
        val input = EditText(context).apply {
            setHint(R.string.payout_amount)
            // Numbers with a decimal point, since the amount is read as a Double.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Hidden until the personal limit widget's listener opens it for a fresh amount.
            visibility = View.GONE
        }
        val personal = PersonalLimitTransactionWidget(context).apply { orientation = LinearLayout.VERTICAL; addView(choose); addView(input) }
        val set = Button(context).apply { setText(R.string.limits_set) }
        val missing = TextView(context)
        val amounts = TextView(context)
        val main = SetLimitMainWidget(context).apply { orientation = LinearLayout.VERTICAL; addView(personal); addView(set); addView(missing); addView(amounts) }
        column.addView(main)
        dayPicked = TextView(context)
        days = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(dayPicked) }.also { column.addView(it) }
        // The three containers have the ids that onViewCreated adds the child fragments into, so
        // they must be in the layout first.
        listOf(R.id.limits_exclusion, R.id.limits_unlimited, R.id.limits_time).forEach { column.addView(FragmentContainerView(context).apply { id = it }) }

        // LimitEvent watches the input, keeps each typed text in limitData and tells onEvent.
        val amount = LimitEvent(LimitInputBinding(personal, input))
        // Any typing clears the missing-amount message.
        amount.onEvent = { missing.text = "" }
        choose.setOnClickListener { pickLimit() }
        // A changed limit is passed on through ActionHandler kind 2 as an ExclusionLimitEvent.
        choose.onLimitChanged = { ActionHandler(personal, 2)(ExclusionLimitEvent(it)) }
        // Starts a new entry: a fresh LimitTransactionDataUI, an emptied field, and the field
        // shown and focused.
        personal.listener = {
            amount.limitData = LimitTransactionDataUI()
            input.setText("")
            input.visibility = View.VISIBLE
            input.requestFocus()
        }
        // With no limit chosen the tap does nothing. With no amount, only the missing message
        // shows and no SetLimitEvent is sent.
        set.setOnClickListener {
            val limit = choose.selectedLimit ?: return@setOnClickListener
            val value = amount.limitData?.currentValue?.value
            missing.text = if (value == null) getString(R.string.limits_amount_missing) else ""
            if (value != null) ActionHandler(main, 3)(SetLimitEvent(limit.id, value))
        }
        // Looks up the label by the event's limit id, records the amount, and rewrites the whole
        // list one "label: value" line at a time.
        main.listener = { event ->
            setAmounts[limits.first { it.id == event.limitId }.label] = event.value
            amounts.text = setAmounts.entries.joinToString("\n") { "${it.key}: ${it.value}" }
        }
        return ScrollView(context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on first creation. After recreation the fragment manager restores the children
        // itself, and adding them again would duplicate them. commitNow makes them findable by tag
        // before show runs.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(R.id.limits_exclusion, ExclusionFragment(), "exclusion")
            .add(R.id.limits_unlimited, UnlimitedAccessFragment(), "unlimited")
            .add(R.id.limits_time, TimeSelectionFragment(), "time")
            .commitNow()
        val app = requireContext().applicationContext as CasinoApplication
        viewLifecycleOwner.lifecycleScope.launch {
            // Fetching, parsing, inserting and reading back all run on the IO dispatcher. Only the
            // result pair returns to the main thread.
            val (answer, stored) = withContext(Dispatchers.IO) {
                // Anything but ReportResultData gives a null answer. Otherwise the data element is
                // parsed into LimitsAnswer.
                val answer = (app.settingsApiClient.fetchLimits() as? ReportResultData)?.let { Gson().fromJson(it.data as JsonElement, LimitsAnswer::class.java) }
                val dao = app.database.limitConfigurationDao
                answer?.let { dao.insert(it.configuration) }
                // The stored row is read back even when the fetch fails, so a configuration saved
                // earlier is still shown.
                answer to dao.get()
            }
            // lifecycleScope runs on the main dispatcher, so show can touch views here.
            show(answer, stored)
        }
    }

    /** Shows the stored configuration (or that none is stored) and the answer's choices. */
    private fun show(answer: LimitsAnswer?, stored: LimitConfigurationModel?) {
        // Pairs the five flags, in this order, with the limits_kinds strings by position and keeps
        // the names whose flag is true. With only timeout and pause set, the text lists kinds[0]
        // and kinds[4].
        configuration.text = stored?.run {
            val kinds = resources.getStringArray(R.array.limits_kinds)
            getString(R.string.limits_in_force, listOf(timeoutLimit, selfExclusionLimit, sessionTimerLimit, availabilityPeriodLimit, pauseLimit)
                .zip(kinds).filter { it.first }.joinToString { it.second })
        } ?: getString(R.string.limits_none)
        // Without an answer only the configuration line is shown, and the child fragments stay
        // empty.
        answer ?: return
        limits = answer.limits
        // Day rows are only added when the stored configuration has the availability period limit
        // on.
        if (stored?.availabilityPeriodLimit == true) answer.availabilityPeriods.forEach { period ->
            days.addView(TextView(requireContext()).apply {
                // For example, day 1 from 08:00 to 16:00 reads "Monday 08:00-16:00" in an English
                // locale.
                text = "${dayName(period.dayOfWeek)} ${period.from}-${period.to}"
                setOnClickListener(DispatchingClickListener(28, dayRouter, period))
            })
        }
        // Set before the child fragments are shown.
        ExpiryConfig.unlimitedAccessValue = answer.unlimitedAccessValue
        (childFragmentManager.findFragmentByTag("exclusion") as ExclusionChoiceFragment).show(answer.selfExclusion, answer.exclusionOptions)
        (childFragmentManager.findFragmentByTag("unlimited") as ExclusionChoiceFragment).show(answer.unlimitedAccessValue, answer.accessOptions)
        (childFragmentManager.findFragmentByTag("time") as TimeSelectionFragment).apply {
            // One slot text per pause length, in the answer's order.
            setSlots(answer.pauseMinutes.map { getString(R.string.limits_pause, it) })
            // The confirmed slot index selects the minutes, which become milliseconds: 15 gives
            // 900000.
            onConfirm = { CountdownDialog.of(answer.pauseMinutes[it] * 60_000L).show(this@LimitsFragment.childFragmentManager, "countdown") }
        }
    }

    /**
     * DayOfWeek.of takes 1 for Monday through 7 for Sunday and throws DateTimeException outside
     * that range.
     */
    private fun dayName(day: Int) = DayOfWeek.of(day).getDisplayName(TextStyle.FULL, Locale.getDefault())

    /** Opens the limits to pick from; the pick becomes the chosen limit (ActionHandler 1). */
    private fun pickLimit() = SelectionDialog().apply {
        // Each limit's id and label become a selection item.
        items = limits.map { SelectionItem(it.id, it.label) }
        // The current choice is preselected by id. With none chosen, nothing is preselected.
        selection = items.find { it.id == choose.selectedLimit?.id }
        // The picked item's id is matched back to its ExclusionLimitUI, which is handed on through
        // ActionHandler kind 1.
        onSelected = { item -> ActionHandler(choose, 1)(limits.first { it.id == item.id }) }
        // Clearing drops the chosen limit and restores the prompt text.
        onCleared = {
            choose.selectedLimit = null
            choose.setText(R.string.limits_choose)
        }
    }.show(childFragmentManager, "limit")
}
