/*
 * Builds the registration screen in code: a vertical root with a status line, a configuration line
 * and a two-page widget holding the form and the questionnaire. Each input passes what it takes to
 * report, which writes it into the status line. ActionDispatcher objects, each with a kind number,
 * carry text and clicks into the holders and widgets. Once the views exist, one lifecycle-scoped
 * coroutine loads the configuration and every suggestion list, fills the adapters, then wires the
 * questionnaire's taps.
 */
package registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import account.button
import account.field
import account.showAnswer
import androidx.lifecycle.asLiveData
import be.evvaria.meridianbet.core.room.model.RegisterConfigurationModel
import repository.RegistrationConfigurationRepository
import api.load
import app.CasinoApplication
import app.dispatch.ActionDispatcher
import app.ui.clicks.AutocompleteAdapter
import app.ui.clicks.DefaultEditTextAdapter
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.api.dto.response.geolocation.GeoPredictionModel
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import be.evvaria.meridianbet.core.modelui.UniversalAutocompleteUI
import be.evvaria.meridianbet.core.modelui.question.QuestionnaireItemUI
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.CommonEditText
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultAutocompleteTextViewWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.PaymentAmountRowWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.UniversalAutocompleteInputWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.UniversalAutocompleteWidget
import be.evvaria.meridianbet.shared.ui.view.widget.questionary.QuestionnaireWidget
import be.evvaria.meridianbet.shared.ui.view.widget.registration.RegisterPeruCityAutocompleteTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.registration.RegistrationPagesWidget
import bindings.AutocompleteInputBinding
import bindings.EditTextInputBinding
import bindings.EditTextValueBinding
import com.google.gson.Gson
import databinding.ConfirmButtonBinding
import inputs.AutocompleteInputHandler
import inputs.EditTextInputHandler
import inputs.EditTextStateHolder
import inputs.EditTextValueHolder
import inputs.GeoPredictionAdapter
import inputs.InputFieldUI
import inputs.OptionPickerWidget
import inputs.SelectInputWidget
import inputs.TextInputHolder
import kotlinx.coroutines.launch
import questionnaire.VisibilityChangeEvent
import repository.dataOrNull
import search.AutocompleteSelector
import search.SearchQueryInput

/**
 * Registration: the first page's inputs (each reports what it takes at the top), the second page's questionnaire.
 * Cities, address predictions and questions come from the backend.
 */
class RegistrationFragment : Fragment() {
    /**
     * Assigned in onCreateView before any listener can fire; report overwrites it with each
     * input's value.
     */
    private lateinit var status: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        status = TextView(context).also(root::addView)
        val configuration = TextView(context).also(root::addView)
        val pages = RegistrationPagesWidget(context).also(root::addView)
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(pages::addView)
        val questions = QuestionnaireWidget(context).also(pages::addView)
        // Called only after the form and the questionnaire are both added, so both pages exist
        // when it runs.
        pages.showPage()

        val username = EditTextStateHolder(form.field(getString(R.string.registration_username)), InputFieldUI("username", true))
        username.event = ::report
        // Each text change reaches the holder as a string through kind 6; the e-mail field below
        // uses kind 7.
        username.input.doAfterTextChanged { ActionDispatcher(username, 6)(it.toString()) }
        // The e-mail row is added to the form as it is inflated, so its binding is attached before
        // its model and hint are set.
        val email = EditTextValueHolder(EditTextValueBinding.inflate(inflater).also { form.addView(it.root) })
        email.model = InputFieldUI("email", true)
        email.event = ::report
        email.binding.input.setHint(R.string.registration_email)
        // A tap on the row, not only on its field, takes the e-mail.
        email.binding.root.contentDescription = getString(R.string.registration_email)
        email.binding.input.doAfterTextChanged { ActionDispatcher(email, 7)(it.toString()) }

        val gender = SelectInputWidget(context).also(form::addView)
        gender.binding.selectedText.setText(R.string.registration_gender)
        gender.binding.optionsList.addView(OptionPickerWidget(context).apply {
            setOptions(resources.getStringArray(R.array.registration_genders).toList())
            // The cast throws for any event other than OptionSelectedEvent; after writing the
            // option, a click is performed on the selected text.
            event = { gender.binding.selectedText.text = (it as app.ui.clicks.OptionSelectedEvent).option; gender.binding.selectedText.performClick() }
        })

        val document = EditTextInputHandler(EditTextInputBinding.inflate(inflater).also { form.addView(it.root) })
        document.binding.root.label(R.string.registration_document)
        document.editTextUi = DefaultEditTextUI("document", R.string.registration_document)
        document.event = ::report
        // Choosing an item sends its DefaultEditTextUI to the document handler through kind 4;
        // each item's shown label comes from its string resource.
        document.binding.suggestionsList.adapter = DefaultEditTextAdapter { ActionDispatcher(document, 4)(it) }.apply {
            items = listOf(DefaultEditTextUI("Passport", R.string.registration_passport), DefaultEditTextUI("Identity card", R.string.registration_id_card))
        }

        val country = AutocompleteInputHandler(AutocompleteInputBinding.inflate(inflater).also { form.addView(it.root) })
        country.binding.root.label(R.string.registration_country)
        country.editTextUi = DefaultEditTextUI("country", R.string.registration_country)
        country.event = ::report
        // Starts empty; its items are filled once the coroutine loads registration/countries.
        val countries = AutocompleteAdapter { ActionDispatcher(country, 3)(it) }
        country.binding.suggestionsList.adapter = countries

        val city = RegisterPeruCityAutocompleteTextWidget(context).also(form::addView)
        city.binding.root.label(R.string.registration_city)
        city.onCitySelected = ::report
        val cities = AutocompleteAdapter { ActionDispatcher(city, 5)(it) }
        city.binding.suggestionsList.adapter = cities

        val address = TextInputHolder(form.field(getString(R.string.registration_address)))
        // Only a prediction's description reaches the address holder, through kind 2.
        val predictions = GeoPredictionAdapter { ActionDispatcher(address, 2)(it.description) }
        form.addView(androidx.recyclerview.widget.RecyclerView(context).apply {
            // A RecyclerView lays out no rows without a layout manager.
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = predictions
        })

        val nickname = CommonEditText(context).apply { input.setHint(R.string.registration_nickname); onTextChanged = ::report }
        // Reports the widget's amount after each change, not the raw typed text.
        val limit = PaymentAmountRowWidget(context).apply { input.setHint(R.string.registration_deposit_limit); onAmountChanged = { report(amount) } }
        val promo = SearchQueryInput(context).apply { input.setHint(R.string.registration_promo_code); listener = { report(it.query.value) } }
        val club = DefaultAutocompleteTextViewWidget(context).apply { onItemSelected = ::report }
        val team = AutocompleteSelector(context).apply { onItemSelected = ::report }
        val sport = UniversalAutocompleteWidget(context).apply { onItemSelected = ::report }
        val language = UniversalAutocompleteInputWidget(context).apply { onItemSelected = ::report }
        listOf(nickname, limit, promo, club, team, sport, language).forEach(form::addView)

        val terms = CheckBox(context).apply { setText(R.string.registration_terms) }.also(form::addView)
        val confirm = ConfirmButtonBinding(form, android.widget.Button(context).apply { setText(R.string.registration_next) })
        form.addView(confirm.confirmButton)
        // One dispatcher with kind 8 sets the confirm button's state; calling it with false starts
        // it disabled until the terms box is ticked.
        val confirmEnabled = ActionDispatcher(confirm, 8)
        terms.setOnCheckedChangeListener { _, checked -> confirmEnabled(checked) }
        confirmEnabled(false)
        // Confirm sends page 1, the questionnaire, and back sends page 0, both through kind 9.
        confirm.confirmButton.setOnClickListener { ActionDispatcher(pages, 9)(1) }
        // Added to root, outside the pages widget, so it is not inside either page.
        root.button(getString(R.string.registration_back)) { ActionDispatcher(pages, 9)(0) }

        // The cast throws if the application is any other class.
        val app = context.applicationContext as CasinoApplication
        val service = app.sportsService
        // The registration configuration is stored as it loads, and shows from the table's watch.
        val configurations = app.database.registerConfigurationInserter
        RegistrationConfigurationRepository(configurations).watch().asLiveData().observe(viewLifecycleOwner, configuration::showAnswer)
        // The loads run one after another in this order, so a slow list delays every later one,
        // and the questionnaire is wired last.
        lifecycleScope.launch {
            // Gson turns the loaded data into a RegisterConfigurationModel through a JSON tree;
            // when dataOrNull gives null, nothing is inserted.
            service.load("registration/configuration").dataOrNull()
                ?.let { configurations.insert(Gson().run { fromJson(toJsonTree(it), RegisterConfigurationModel::class.java) }) }
            // Countries, cities, clubs, teams and sports share this path pattern and the
            // AutocompleteUI type, so places("countries") loads registration/countries.
            suspend fun places(name: String) = list("registration/$name", Array<AutocompleteUI>::class.java, service)
            countries.items = places("countries")
            cities.items = places("cities")
            club.setSuggestions(places("clubs"))
            team.setSuggestions(places("teams"))
            sport.setSuggestions(places("sports"))
            language.setSuggestions(list("registration/languages", Array<UniversalAutocompleteUI>::class.java, service))
            predictions.items = list("registration/geo-predictions", Array<GeoPredictionModel>::class.java, service)
            questions.items = list("registration/questionnaire", Array<QuestionnaireItemUI>::class.java, service)
            // Runs only after items are set, so the children wired below belong to the loaded
            // questions.
            questions.render()
            // A tap on a question shows or hides the one after it.
            for (i in 0 until questions.childCount - 1) questions.getChildAt(i).setOnClickListener {
                val next = questions.items!![i + 1]
                // The event carries the next question's id with its visibility flipped, read at
                // the moment of the tap.
                ActionDispatcher(questions, 0)(VisibilityChangeEvent(next.id, !next.visible))
            }
        }
        // The wrapper, not root, is the fragment's view, so the whole form scrolls as one.
        return androidx.core.widget.NestedScrollView(context).apply { addView(root) }
    }

    /**
     * A failed load or null data becomes an empty list: emptyList becomes the JSON array [], which
     * parses to an empty array of T.
     */
    private suspend fun <T> list(path: String, type: Class<Array<T>>, service: api.SportsService): List<T> =
        Gson().run { fromJson(toJsonTree(service.load(path).dataOrNull() ?: emptyList<Any>()), type).toList() }

    /** The label of a dropdown input: a tap on it opens or closes the suggestions. */
    private fun View.label(text: Int) = findViewById<TextView>(R.id.label)!!.setText(text)

    /**
     * Only the latest value stays, since each input overwrites the last one; a null value shows as
     * the text null.
     */
    private fun report(value: Any?) {
        status.text = value.toString()
    }
}
