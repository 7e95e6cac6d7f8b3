/*
 * Builds the left menu in code and fills it from view models made by sportsViewModels for this
 * fragment, plus MissionsViewModel shared with the activity. Every observer is bound to
 * viewLifecycleOwner. state.load() starts the main chain: its sportsData is stored in the database
 * on the IO dispatcher, the menu view model then delivers the stored sports, and showSports
 * filters them by the search query. Section visibility and the chosen language come back through
 * flows of LeftMenuViewModel.
 */
package sports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.CasinoApplication
import app.dispatch.ActionDispatcher
import app.viewmodel2.LeftMenuViewModel
import app.viewmodel2.ListingViewModel
import app.viewmodel2.MissionsViewModel
import app.viewmodel2.LiveSourceViewModel
import app.viewmodel2.SportsViewModelState
import app.viewmodel2.SportsMenuViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.LanguageUI
import be.evvaria.meridianbet.core.modelui.SearchBetHeaderUI
import be.evvaria.meridianbet.core.room.model.SportModel
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import ei.AntepostRouter
import ei.LanguageMenuRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.EntityMapper
import menu.MenuSelectionEventWithItem
import menu.MenuStateHolder
import result.ReportResultData
import result.ReportResultState

/**
 * The sports menu (the left menu): the sports stored on the device, a search of them and the backend's sidebar search,
 * a tapped search result opening its event or league, the languages (a tap on one picks it), the latest league or events loaded and the account menu; a tap on a section's
 * title hides or shows its items.
 */
class SportsMenuFragment : Fragment() {
    /**
     * Scoped to the activity, so this instance outlives this fragment's view and is shared by the
     * activity's fragments.
     */
    private val sidebar: MissionsViewModel by activityViewModels()
    /**
     * Lazy, so the factory reads the context only after the fragment is attached; models[...]
     * returns one cached instance per class.
     */
    private val models by lazy { ViewModelProvider(this, sportsViewModels()) }
    private val app get() = requireContext().applicationContext as CasinoApplication
    /**
     * Holds the last stored sports list, so a new search query refilters it without reloading.
     */
    private var sports: List<SportModel> = emptyList()

    /**
     * The root is a scroll view around one vertical LinearLayout; onViewCreated relies on this
     * shape when it casts child 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NestedScrollView(inflater.context).apply { addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = (view as NestedScrollView).getChildAt(0) as LinearLayout
        val owner = viewLifecycleOwner
        val left = models[LeftMenuViewModel::class.java]
        val menu = models[SportsMenuViewModel::class.java]
        val sportRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val languageRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A section's title is a menu item: its selection hides or shows the section.
        val sections = MenuStateHolder().apply { callbacks.onItemSelected = { left.toggleItem(it.item) } }
        // A tap sends a SPORTS selection to sections, which toggles that key in LeftMenuViewModel;
        // the new hidden set arrives through hiddenItems below.
        root.text(getString(R.string.menu_sports)).setOnClickListener { ActionDispatcher(sections, 26)(MenuSelectionEventWithItem(SPORTS)) }
        root.addView(EditText(context).apply {
            setHint(R.string.search_sports)
            // Every text change feeds both searches: the local sports filter of LeftMenuViewModel
            // and the sidebar's backend search.
            doAfterTextChanged {
                left.search(it.toString(), 300)
                sidebar.search(it.toString(), null)
            }
        })
        // Views are added in order, so the results appear under the search box and above the sport
        // rows added later.
        val results = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(root::addView)
        val headerRouter = AntepostRouter(::route)
        // Each result rebuilds the rows. The i-th mapped header is paired with the i-th raw item
        // for its label. A result that is not ReportResultData, such as an error, gets a single
        // row like "Error: message".
        sidebar.searchResults.observe(owner) { state ->
            val found = (state as ReportResultState).result
            val names = ((found as? ReportResultData)?.data as? List<*>).orEmpty()
            results.removeAllViews()
            EntityMapper(app.database, 0).map(found, SearchBetHeaderUI::class.java).forEachIndexed { i, header ->
                results.text(describe(names[i])).setOnClickListener(DispatchingClickListener(14, header, headerRouter))
            }
            if (found !is ReportResultData) results.text(describe(found))
        }
        root.addView(sportRows)
        root.text(getString(R.string.menu_languages)).setOnClickListener { ActionDispatcher(sections, 26)(MenuSelectionEventWithItem(LANGUAGES)) }
        root.addView(languageRows)
        // A tap on a language goes through LanguageMenuRouter to left.onEvent; for example, the
        // English row carries code en.
        val router = LanguageMenuRouter { left.onEvent(it) }
        LANGUAGE_LIST.forEach { languageRows.text(it.language).setOnClickListener(DispatchingClickListener(15, router, it)) }
        // This row starts empty and is filled by the locale flow below.
        val language = root.text()
        // Each show call appends one row that prints every LiveData value through describe.
        show(root, models[ListingViewModel::class.java].items)
        show(root, models[LiveSourceViewModel::class.java].accountMenu)
        // The filter is a case-insensitive substring match, so query ten keeps Tennis, and an
        // empty or null query keeps every sport.
        fun showSports() {
            sportRows.removeAllViews()
            sports.filter { it.name.contains(left.searchQuery.value.orEmpty(), true) }.forEach { sportRows.text(it.name) }
        }
        // The menu reads the stored sports once, so it is read when the live sports have been loaded and stored.
        val state = models[SportsViewModelState::class.java]
        // The live sports are stored before the menu is observed. hasObservers keeps later
        // sportsData values from adding a second observer.
        state.sportsData.observe(owner) { loaded ->
            lifecycleScope.launch {
                withContext(Dispatchers.IO) { EntityMapper(app.database, 0).storeLiveSports((loaded as ReportResultState).result) }
                if (!menu.menu.hasObservers()) menu.menu.observe(owner) { result ->
                    @Suppress("UNCHECKED_CAST")
                    sports = (result as ReportResultData).data as List<SportModel>
                    showSports()
                }
            }
        }
        // A query change rerenders from the cached list without touching the database.
        left.searchQuery.observe(owner) { showSports() }
        lifecycleScope.launch {
            // hiddenItems holds the collapsed section keys; a section shows unless its key is in
            // the set.
            left.visibilityUseCase.hiddenItems.collect {
                sportRows.isVisible = SPORTS !in it
                languageRows.isVisible = LANGUAGES !in it
            }
        }
        lifecycleScope.launch {
            // A null locale clears the row; otherwise language_chosen is formatted with it.
            left.menuEventHandler.locale.collect { language.text = it?.let { getString(R.string.language_chosen, it) } }
        }
        // This runs after every observer is attached and starts the load, store and menu chain.
        state.load()
    }

    companion object {
        /**
         * Each key names a section both in the toggle events and in the hidden set.
         */
        const val SPORTS = "sports"
        const val LANGUAGES = "languages"
        /**
         * Fixed languages as code and display name.
         */
        val LANGUAGE_LIST = listOf(LanguageUI("en", "English"), LanguageUI("sr", "Srpski"))
    }
}
