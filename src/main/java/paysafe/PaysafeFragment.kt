/*
 * The screen is built in code in onCreateView: a scroll view whose page stacks a progress bar over
 * a content column. The column holds every section, ending in a container for the child
 * PaymentFragment. onViewCreated wires the activity-scoped PaysafeViewModel's LiveData to those
 * views and starts two coroutines on the view lifecycle. One watches the stored bank
 * configurations. The other refreshes them, loads the allowed countries and saved cards on IO, and
 * only then asks for the form. The fields map is keyed by row key; showRows fills it, while submit
 * and both country lists read it.
 */
package paysafe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.load
import app.CasinoApplication
import app.dispatch2.DispatchedCallable
import app.error.MessageError
import app.translations.Translations
import app.ui.report.ActionHandler
import androidx.core.widget.doAfterTextChanged
import app.ui.clicks.AllowedCountriesAdapter
import app.viewmodel2.PaysafeViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.api.dto.request.DeleteMonriCardRequest
import be.evvaria.meridianbet.core.api.dto.request.InputParameters
import be.evvaria.meridianbet.core.modelui.AllSecureCardUI
import be.evvaria.meridianbet.core.modelui.BetShopUI
import be.evvaria.meridianbet.core.modelui.MonriCardUI
import be.evvaria.meridianbet.core.modelui.PaysafeAllowedCountriesUI
import be.evvaria.meridianbet.core.modelui.PaysafeRowUI
import be.evvaria.meridianbet.core.modelui.VivaNativeCardUI
import be.evvaria.meridianbet.core.room.model.AllowedCountriesModel
import be.evvaria.meridianbet.core.usecase.model.DeleteAllSecureCardValue
import be.evvaria.meridianbet.core.usecase.model.DeleteVivaSecureCardValue
import be.evvaria.meridianbet.core.usecase.model.PaymentMethodUI
import be.evvaria.meridianbet.shared.ui.view.widget.allsecure.AutocompleteChooseCardWidget
import be.evvaria.meridianbet.shared.ui.view.widget.payments.MainBankTransferWidget
import be.evvaria.meridianbet.shared.ui.view.widget.payments.monri.AutocompleteChooseCardMonriWidget
import be.evvaria.meridianbet.shared.ui.view.widget.payments.vivanative.AutocompleteChooseVivaCardWidget
import bindings.FilterBinding
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.altano.DispatchingSuspendLambda
import be.evvaria.meridianbet.shared.ui.view.widget.payments.CardChoiceWidget
import countries.CountryPicker
import countries.PaysafeCountries
import kotlinx.coroutines.CoroutineScope
import fi.PaymentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.ActionFormHolder
import payments.ConfirmFormHolder
import payments.LoadingFormHolder
import payments.PaymentFormBinding
import payments.RefreshHolder
import payments.SubmitFormHolder
import repository.BankConfigurationRepository
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState

/** The player's saved cards at each provider, and the payment method that holds them (its parameters give Viva's card address). */
data class SavedCards(
    val monri: List<MonriCardUI> = emptyList(), val allSecure: List<AllSecureCardUI> = emptyList(), val viva: List<VivaNativeCardUI> = emptyList(),
    val method: PaymentMethodUI = PaymentMethodUI(null), val paymentProviderId: Long = 0, val paymentAccountId: Long = 0, val paymentMethodId: Long = 0,
)

/** What a posted answer shows: its data, or the error it failed with. */
fun answerText(state: Any?): String = when (val result = (state as? ReportResultState)?.result) {
    is ReportResultData -> result.data.toString()
    is ReportResultError -> "Error: " + ((result.error as? Throwable)?.message ?: (result.error as? MessageError)?.message ?: result.error)
    else -> ""
}

/**
 * Paysafe card payment: the card form (PaysafeFormLoader) with validation on submit; the backend's allowed countries
 * and the Paysafe card countries among them (a tap fills the country field); the saved cards (a tap deletes the card
 * at its provider, and a deleted one leaves the list); the payment method button; the bank filter and the bank transfer
 * with the stored bank configurations; the Unico promotion code and OIB, and the payment phone numbers.
 */
class PaysafeFragment : Fragment() {
    private val viewModel: PaysafeViewModel by activityViewModels()
    /**
     * Maps each row key to its input. LinkedHashMap keeps the order in which rows were first
     * added, and mapValues keeps that order in what submit sends. Fields outlive showRows calls,
     * so a row that is posted again keeps its typed text.
     */
    private val fields = LinkedHashMap<String, EditText>()
    /**
     * Set in onCreateView; onViewCreated, step and showRows all read it, so they depend on
     * onCreateView having run first.
     */
    private lateinit var form: PaymentFormBinding
    private lateinit var column: LinearLayout
    private lateinit var rows: LinearLayout
    private lateinit var answer: TextView
    private lateinit var allowed: AllowedCountriesAdapter
    private lateinit var countries: PaysafeCountriesAdapter
    private lateinit var monri: AutocompleteChooseCardMonriWidget
    private lateinit var allSecure: AutocompleteChooseCardWidget
    private lateinit var viva: AutocompleteChooseVivaCardWidget
    private lateinit var bankTransfer: MainBankTransferWidget
    /**
     * Replaced once the saved cards load. Until then its ids are 0 and its method is
     * PaymentMethodUI(null), which is what a delete tapped earlier would send.
     */
    private var cards = SavedCards()
    private lateinit var unico: Button
    private lateinit var numbers: Button
    /** The form's country field: a tapped country, or the first allowed one a second after they load (altano 1). */
    private val picker = CountryPicker().apply { onSelected = { fields["country"]?.setText(it.name) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val content = ConstraintLayout(context).apply { addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
        val progress = ProgressBar(context)
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(progress); addView(content) }
        // The scroll view becomes the fragment's root; progress and content are the two views that
        // showRows later hides and shows.
        form = PaymentFormBinding(ScrollView(context).apply { addView(page) }, Button(context).apply { setText(R.string.paysafe_validate) }, progress, content)
        rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        answer = TextView(context)
        // A tap on an allowed country goes through the picker, whose onSelected writes the name
        // into the field keyed "country". The tap has no visible effect when no such row exists.
        allowed = AllowedCountriesAdapter { CountryPicker.selectCountry(picker, it, 0) }
        // Paysafe countries write their country value straight into the same field, with the same
        // no-row case.
        countries = PaysafeCountriesAdapter { fields["country"]?.setText(it.country) }
        // Each card widget's tap both marks the card as tapped and asks the view model to delete
        // it; see deletes.
        monri = AutocompleteChooseCardMonriWidget(context).deletes { viewModel.deleteMonriCard(DeleteMonriCardRequest(it.id)) }
        allSecure = AutocompleteChooseCardWidget(context).deletes {
            // The provider, account and method ids are read from cards at tap time, so they are
            // the loaded ones only after the loader coroutine has replaced cards.
            viewModel.deleteAllCards(DeleteAllSecureCardValue(it.id, cards.paymentProviderId, cards.paymentAccountId, cards.paymentMethodId))
        }
        viva = AutocompleteChooseVivaCardWidget(context).deletes { viewModel.deleteVivaCard(DeleteVivaSecureCardValue(cards.method, it.id)) }
        // The TextView added here is child 0, which the bank configuration watcher casts and
        // writes the count into.
        bankTransfer = MainBankTransferWidget(context).apply { addView(TextView(context)) }
        // The bank filter shows its placeholder while empty, else its clear button (ActionHandler 21).
        val bankFilter = databinding.FilterBinding.inflate(inflater).apply {
            input.setHint(R.string.paysafe_bank_filter)
            // A new ActionHandler bound to this filter binding is made for every text change and
            // called with the current text.
            input.doAfterTextChanged { ActionHandler(this, 21)(it.toString()) }
            clearButton.contentDescription = getString(R.string.clear_filter)
            clearButton.setOnClickListener { input.setText("") }
        }
        val refresh = button(R.string.paysafe_refresh) { DispatchedCallable(RefreshHolder(viewModel), 23)() }
        // The four single-line fields are made in this order and destructured as promotion code,
        // OIB, phone and e-mail.
        val (promotionCode, oib, phone, email) =
            listOf(R.string.paysafe_promotion_code, R.string.paysafe_oib, R.string.paysafe_phone, R.string.paysafe_email).map { field(getString(it)) }
        // The Unico step confirms (DispatchedCallable 24), the phone numbers step is an action (26): each button waits for its answer.
        unico = button(R.string.paysafe_save_unico) {
            // The lambda reads unico only when the button is clicked, after the assignment has
            // finished, so the lateinit is set by then. step(unico) puts this button in the submit
            // slot of the shared form.
            DispatchedCallable(ConfirmFormHolder(step(unico)), 24)()
            viewModel.saveUnico(promotionCode.text.toString(), oib.text.toString())
        }
        numbers = button(R.string.paysafe_phone_numbers) {
            // As with unico, numbers is read only on click; the phone and e-mail text is taken at
            // that moment.
            DispatchedCallable(ActionFormHolder(step(numbers)), 26)()
            viewModel.loadPaymentPhoneNumbers(phone.text.toString(), email.text.toString())
        }
        // Views are added to the column top to bottom in this order. The submit button lives in
        // the column, not in the page, so it sits below the rows.
        listOf(rows, form.submitButton, answer, list(allowed), list(countries), monri, allSecure, viva, bankFilter.root, bankTransfer, refresh, promotionCode, oib, unico, phone, email, numbers)
            .forEach { column.addView(it) }
        // The container's id has to be in the hierarchy before onViewCreated commits
        // PaymentFragment into it.
        column.addView(FragmentContainerView(context).apply { id = R.id.paysafe_method })
        // The scroll view is returned, not the column, so the whole page scrolls.
        return form.root
    }

    /**
     * IME_ACTION_NEXT moves the keyboard from each field to the next one.
     */
    private fun field(hint: CharSequence) = EditText(requireContext()).apply { this.hint = hint; isSingleLine = true; imeOptions = EditorInfo.IME_ACTION_NEXT }

    /** The payment form with [button] as the submit button of its step. */
    private fun step(button: Button) = PaymentFormBinding(form.root, button, form.progressBar, form.contentLayout)

    /**
     * Works on any card widget. tapped is set before delete runs, so the delete observer's
     * dropTapped acts on the card that was tapped last.
     */
    private fun <T : Any, W : CardChoiceWidget<T>> W.deletes(delete: (T) -> Unit) = apply { onCardClick = { tapped = it; delete(it) } }

    private fun button(text: Int, onClick: () -> Unit) = Button(requireContext()).apply { setText(text); setOnClickListener { onClick() } }

    private fun list(adapter: RecyclerView.Adapter<*>) = RecyclerView(requireContext()).also {
        it.layoutManager = LinearLayoutManager(requireContext())
        it.adapter = adapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child is added only on a fresh start, because after a restore the fragment manager
        // brings the child back itself. commitNow attaches it at once.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.paysafe_method, PaymentFragment()).commitNow()
        val owner = viewLifecycleOwner
        // LoadingFormHolder is dispatched with kind 25 before any data arrives; the content itself
        // is shown only by showRows.
        DispatchedCallable(LoadingFormHolder(form), 25)()
        // Each post replaces the shown rows with this list's fields.
        viewModel.rowsLiveData.observe(owner) { showRows((it as ReportResultState).data() as List<PaysafeRowUI>) }
        viewModel.countriesLiveData.observe(owner) { countries.items = (it as ReportResultState).data() as List<PaysafeAllowedCountriesUI> }
        viewModel.validationResult.observe(owner) {
            // The button is enabled again on every validation answer, whether success or error.
            form.submitButton.isEnabled = true
            answer.text = answerText(it)
        }
        // Each delete result is paired with its widget. Only a ReportResultData result removes the
        // tapped card; any other answer only shows its text.
        listOf(viewModel.deleteAllCardsResult to allSecure, viewModel.deleteMonriCardResult to monri, viewModel.deleteVivaCardResult to viva).forEach { (result, widget) ->
            result.observe(owner) { state ->
                answer.text = answerText(state)
                if ((state as? ReportResultState)?.result is ReportResultData) widget.dropTapped()
            }
        }
        // Both steps re-enable their own button and show the answer, whatever it is.
        listOf(viewModel.unicoLiveData to unico, viewModel.resultLiveData to numbers).forEach { (result, button) ->
            result.observe(owner) { state ->
                button.isEnabled = true
                answer.text = answerText(state)
            }
        }
        form.submitButton.setOnClickListener {
            // SubmitFormHolder is dispatched with kind 22 before the validation request is sent.
            DispatchedCallable(SubmitFormHolder(form), 22)()
            // A card payment is made at no bet shop.
            viewModel.validatePaymentMethod("paysafe", InputParameters(fields.mapValues { it.value.text.toString() }), BetShopUI(0, ""))
        }
        // The cast requires the application to be a CasinoApplication.
        val app = requireContext().applicationContext as CasinoApplication
        // A single repository serves both coroutines: the watcher below and the refresh inside the
        // loader.
        val bankConfigurations = BankConfigurationRepository(app.database.bankConfigurationDao)
        owner.lifecycleScope.launch {
            // flowOn moves the upstream work to IO, while collect runs on the lifecycle scope's
            // main dispatcher, where views may be touched.
            bankConfigurations.watch().flowOn(Dispatchers.IO).collect { state ->
                val stored = (state as? ReportResultData)?.takeUnless { it.loading }?.data as? List<*> ?: return@collect
                // Loading states and non-list data were skipped above. For each stored list,
                // FilterBinding is dispatched with kind 15, then the label shows the count: three
                // stored configurations format paysafe_bank_transfer with 3.
                DispatchedCallable(FilterBinding(column, bankTransfer), 15)()
                (bankTransfer.getChildAt(0) as TextView).text = getString(R.string.paysafe_bank_transfer, stored.size)
            }
        }
        owner.lifecycleScope.launch {
            val gson = Gson()
            // All network and database work runs inside one withContext(IO) block; its pair comes
            // back to the main thread for the view updates below.
            val (found, saved) = withContext(Dispatchers.IO) {
                bankConfigurations.refresh(app.sportsService)
                // A non-data answer, or data that is no JsonElement, makes found null; Gson then
                // returns null, and orEmpty gives an empty list.
                val found = (app.settingsApiClient.fetchCountries() as? ReportResultData)?.data as? JsonElement
                val saved = (app.sportsService.load("payments/cards") as? ReportResultData)?.data
                // The saved data is turned back into a JSON tree and read as SavedCards; a null
                // answer falls back to an empty SavedCards.
                gson.fromJson(found, Array<AllowedCountriesModel>::class.java).orEmpty().toList() to
                    (gson.fromJson(gson.toJsonTree(saved), SavedCards::class.java) ?: SavedCards())
            }
            // The ISO-2 codes go into PaysafeCountries before the lists show.
            PaysafeCountries.allowedIso2 = found.map { it.code }
            allowed.items = found
            // This launch uses the current coroutine's scope, so the picker job is its child and
            // is cancelled with the view. With no countries, the picker never runs.
            if (found.isNotEmpty()) launch(block = DispatchingSuspendLambda(picker, found, null, 1) as suspend CoroutineScope.() -> Unit)
            // cards is set before the widgets get their lists, so any tap on a shown card deletes
            // with the loaded ids.
            cards = saved
            monri.setCards(saved.monri)
            allSecure.setCards(saved.allSecure)
            viva.setCards(saved.viva)
            // The form is requested last, once countries and cards are in place; its rows come
            // back through rowsLiveData.
            viewModel.loadForm()
        }
    }

    /**
     * Casts the state's result to ReportResultData; a result of any other kind throws
     * ClassCastException here.
     */
    private fun ReportResultState.data() = (result as ReportResultData).data

    /** One field a form row, its label the row's translation; the content shows once the rows are there. */
    private fun showRows(list: List<PaysafeRowUI>) {
        // Only the row views are cleared while fields is kept. This must come first: a reused
        // EditText that was still attached to rows could not be added again.
        rows.removeAllViews()
        // For example, rows keyed card and country make two fields. A later list of country and
        // cvv reuses the country field, with its text, and adds cvv.
        list.forEach { row -> rows.addView(fields.getOrPut(row.key) { field(Translations.get(row.translationId)) }) }
        // The progress hides and the content shows on every post, even one with an empty list.
        form.progressBar.visibility = View.GONE
        form.contentLayout.visibility = View.VISIBLE
    }
}
