/*
 * Shows a dialog that searches transactions between two dates held in the view model's filter.
 * Setup sets the range to the last seven days, binds the pickers and buttons, observes the result
 * state and runs a first search. Later changes come from the date pickers or from a list of preset
 * periods, and both paths end in onDateSelected. search clears the list, disables the button and
 * fetches in the background, and the observer re-enables the button when a result or an empty
 * outcome arrives.
 */
package app.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.ChooseTimeUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import com.google.android.gms.internal.measurement.l5_2
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adapter.ReportResultsAdapter
import app.dispatch.ActionDispatcher
import app.dispatch2.FromDateSelected
import app.dispatch2.ToDateSelected
import common.handleError
import databinding.ReportDialogBinding
import extensions.observeResource
import extensions.setVisible
import result.ReportResultData
import result.ReportResultState
import app.viewmodel2.ReportViewModel

class ReportSearchDialog : BaseDialogFragment() {

    /**
     * The view model is scoped to this fragment, so the filter and result state survive view
     * recreation but not the fragment itself.
     */
    val viewModel: ReportViewModel by viewModels()
    lateinit var binding: ReportDialogBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the dialog without a title bar, in the app's dialog style.
        setStyle(STYLE_NO_TITLE, R.style.DialogShowStyle)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReportDialogBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The minimum date is computed before the default range is set and before the two
        // setMinDate calls read it.
        viewModel.filter.calculateMinDate()
        viewModel.filter.setLastSevenDays()

        val datePickers = binding.datePickers
        val from = datePickers.fromPicker
        from.setup(DefaultEditTextUI("1", R.string.report_from))
        val to = datePickers.toPicker
        to.setup(DefaultEditTextUI("1", R.string.report_to))
        from.setMinDate(viewModel.filter.minDate)
        to.setMinDate(viewModel.filter.minDate)
        binding.searchButton.text = translate(R.string.report_search)
        binding.cancelButton.text = translate(R.string.button_cancel)
        val dateFormat = DateFormat.getDateInstance()

        from.setValue(dateFormat.format(viewModel.filter.from))
        to.setValue(dateFormat.format(viewModel.filter.to))
        binding.noResultsFound.text = translate(R.string.no_results_found)
        binding.noResultExplanation.text = translate(R.string.no_result_explanation)
        binding.searchHelp.text = translate(R.string.search_help)
        binding.searchHelpInstruction.text = translate(R.string.search_help_instruction)
        binding.header.title.text = translate(R.string.casino_transactions)
        // Neither picker can be typed into, so dates change only through the date listeners or the
        // preset periods.
        binding.datePickers.fromPicker.editable = false
        binding.datePickers.toPicker.editable = false

        // The first callback receives the result list, the second shows the no-results text and
        // the third passes errors to handleError. Only the first two re-enable the search button.
        observeResource(viewModel.resultState, { resultList ->
            (binding.results.adapter as ReportResultsAdapter).submitList(resultList)
            binding.searchButton.isEnabled = true
            showNoResults(false)
        }, {
            binding.searchButton.isEnabled = true
            showNoResults(true)
        }, {
            handleError(it)
        })
        binding.results.itemAnimator = null
        // An existing adapter is kept, and one is created only on first setup.
        if (binding.results.adapter == null) {
            binding.results.adapter = ReportResultsAdapter(ReportResultsAdapter.diffCallback).apply { label = "" }
        }
        binding.header.closeButton.setOnClickListener {
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        from.setDateListener {
            onDateSelected(FromDateSelected(it))
        }
        to.setDateListener {
            onDateSelected(ToDateSelected(it))
        }
        binding.searchButton.setOnClickListener {
            search()
        }
        // A period chosen (ActionDispatcher 23) runs from that many days ago to now.
        binding.searchHelp.onTimeSelected = { period ->
            onDateSelected(FromDateSelected(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -period.id) }.time))
            onDateSelected(ToDateSelected(Date()))
        }
        binding.searchHelp.setOnClickListener { choosePeriod() }
        // Runs a first search over the default seven-day range.
        search()
    }

    /**
     * Stores the new bound in the filter and shows it formatted for the default locale. An event
     * of any other type throws.
     */
    fun onDateSelected(event: l5_2) {
        when (event) {
            is FromDateSelected -> {
                viewModel.filter.from = event.date
                binding.datePickers.fromPicker.setValue(DateFormat.getDateInstance().format(viewModel.filter.from))
            }
            is ToDateSelected -> {
                viewModel.filter.to = event.date
                binding.datePickers.toPicker.setValue(DateFormat.getDateInstance().format(viewModel.filter.to))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun choosePeriod() {
        // Each option pairs a day count with its label. Choosing 30, for example, sets from to 30
        // days ago and to to the current time.
        val periods = listOf(7, 30, 365).map { ChooseTimeUI(it, getString(R.string.report_last_days, it)) }
        AlertDialog.Builder(requireContext())
            .setItems(periods.map { it.name }.toTypedArray()) { _, which -> ActionDispatcher(binding.searchHelp, 23)(periods[which]) }
            .show()
    }

    private fun showNoResults(shown: Boolean) {
        binding.noResultsFound.setVisible(shown)
        binding.noResultExplanation.setVisible(shown)
    }

    fun search() {
        (binding.results.adapter as ReportResultsAdapter).submitList(emptyList())
        // The button stays disabled until the observer gets a result or an empty outcome, so
        // repeated taps cannot start overlapping fetches.
        binding.searchButton.isEnabled = false
        // This state is posted before the fetch is launched, so observers see it before any
        // result.
        viewModel.resultState.postValue(ReportResultState(ReportResultData(null, 1)))
        // The fetch runs on the IO dispatcher in the view model's scope. It is cancelled when the
        // view model is cleared, not when the dialog's view goes away.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchTransactions()
        }
    }
}
