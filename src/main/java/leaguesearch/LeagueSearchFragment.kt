/*
 * All view models come from one provider owned by the fragment. Regions arrive as raw maps and are
 * turned into RegionItemUI rows. Opening a region records its id and pushes league, event and
 * standings queries. The leagues observer stamps the recorded region id onto each NavigationItemUI
 * it builds, which feeds both the navigation list and the search filter. Opening a league, whether
 * by tap, by search result or from arguments, records the selection and loads its events,
 * standings and details.
 */
package leaguesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.clicks.ClickDispatcher
import app.ui.report.ActionHandler
import app.CasinoApplication
import app.viewmodel2.LeagueListViewModel
import app.viewmodel2.LeagueStandardsViewModel
import app.viewmodel2.LeagueStandingsViewModel
import app.viewmodel2.ListingViewModel
import app.viewmodel2.RegionStandardsViewModel
import app.viewmodel2.RegionStandingsViewModel
import be.evvaria.meridianbet.core.modelui.EventRowUI
import be.evvaria.meridianbet.core.modelui.NavigationItemUI
import be.evvaria.meridianbet.core.modelui.RegionItemUI
import be.evvaria.meridianbet.core.usecase.model.GetLeagueValue
import be.evvaria.meridianbet.core.usecase.model.GetLeaguesValue
import be.evvaria.meridianbet.core.usecase.model.GetRegionsBySportValue
import be.evvaria.meridianbet.core.usecase.model.ListenEventsByLeaguesValue
import bindings.LeagueSearchBinding
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import databinding.SearchBinding
import ei.EventSportRouter
import ei.LeagueRouter
import leagues.LeagueAdapter
import leagues.LeagueSelectedEvent
import mapping.EntityMapper
import mj.LeagueSelection
import regions.RegionAdapter
import result.ReportResultData
import result.ReportResultState
import sports.describe
import sports.list
import sports.route
import sports.show
import sports.sportsViewModels
import sports.text

/**
 * The leagues of a sport by region: a tap on a region loads its leagues, events and standings; a tap on a league
 * its events (a tap on one opens it, or its league), standings and details; a league handed on by another screen
 * opens. The search above lists the region's leagues whose name holds the text, again as they load; its clear button
 * shows while there is text, and empties the search and the selection.
 */
class LeagueSearchFragment : Fragment() {
    lateinit var binding: LeagueSearchBinding
    var selectedId = -1L
    /**
     * Lazy, so the provider is only built on first use, after the fragment has a context. Asking
     * it again for the same class returns the same view model instance.
     */
    private val models by lazy { ViewModelProvider(this, sportsViewModels()) }
    private val app get() = requireContext().applicationContext as CasinoApplication
    /**
     * A getter rather than a stored field. Each use asks the provider, which hands back the same
     * instance every time.
     */
    private val leagueList get() = models[LeagueListViewModel::class.java]
    /**
     * The raw region maps are kept so that a tapped row, which only carries a name, can be matched
     * back to its id and league ids.
     */
    private var regions: List<Map<*, *>> = emptyList()
    /**
     * Set by openRegion before the league query is pushed. The leagues observer reads it when
     * results arrive, so every league is tagged with the last opened region.
     */
    private var regionId = 0L
    private var leagues: List<NavigationItemUI> = emptyList()
    private val results = LeagueAdapter(LeagueRouter { openLeague(LeagueSelectedEvent(it.leagueId, it.regionId, it.sportId)) })
    /**
     * Matches the row back to its map by name alone. If two regions share a name, the first one in
     * the list is opened.
     */
    private val regionRows = RegionAdapter { event -> openRegion(regions.first { it["name"] == event.name }) }
    private val navigation = LeagueNavigationAdapter(::openLeague)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeagueSearchBinding.inflate(inflater, container)
        // The inflated layout goes inside a NestedScrollView, so the stacked lists and result
        // views scroll as a single page.
        return NestedScrollView(inflater.context).apply { addView(binding.root) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = binding.root as LinearLayout
        val regionStandards = models[RegionStandardsViewModel::class.java]
        binding.resultsList.adapter = results
        // The clear button gets a ClickDispatcher carrying the fragment and the binding.
        binding.clearButton.setOnClickListener(ClickDispatcher(5, this, binding))
        val search = SearchBinding(binding.root)
        // Null or empty text yields no results, not every league. Otherwise the match is a
        // case-insensitive substring, so "prem" matches "Premier League".
        fun filter(text: CharSequence?) {
            results.items = if (text.isNullOrEmpty()) emptyList() else leagues.filter { it.name.contains(text, true) }
        }
        // After each change the text is first handed to an ActionHandler on the search binding,
        // and then the result list is refiltered against the current leagues.
        search.input.doAfterTextChanged { text ->
            ActionHandler(search, 0)(text.toString())
            filter(text)
        }
        root.list(regionRows)
        root.list(navigation)
        // The region events and region standings are shown first, so they sit above the
        // league-event container added next.
        listOf(leagueList.regionEvents, models[RegionStandingsViewModel::class.java].standings).forEach { show(root, it) }
        // A container of its own for league events, so the observer can clear and rebuild it
        // without touching the other rows of root.
        val leagueEvents = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(root::addView)
        // Routes a LeagueSelection back into openLeague on this screen. Any other target goes to
        // route.
        val router = EventSportRouter { if (it is LeagueSelection) openLeague(LeagueSelectedEvent(it.leagueId, it.regionId, it.sportId)) else route(it) }
        leagueList.eventResults.observe(viewLifecycleOwner) { state ->
            val result = (state as ReportResultState).result
            // Raw entries give each row its text. A result that is not ReportResultData gives an
            // empty list.
            val names = ((result as? ReportResultData)?.data as? List<*>).orEmpty()
            leagueEvents.removeAllViews()
            // The i-th mapped row is labelled with describe of the i-th raw entry, so the mapper's
            // output order must follow the raw list.
            EntityMapper(app.database, 0).map(result, EventRowUI::class.java).forEachIndexed { i, row ->
                leagueEvents.text(describe(names[i])).setOnClickListener(DispatchingClickListener(20, row, router))
            }
            // A failure or loading result becomes a single line of text in place of the rows.
            if (result !is ReportResultData) leagueEvents.text(describe(result))
        }
        listOf(models[LeagueStandingsViewModel::class.java].standings, models[LeagueStandardsViewModel::class.java].league,
            models[ListingViewModel::class.java].items).forEach { show(root, it) }
        regionStandards.regions.observe(viewLifecycleOwner) { result ->
            regions = (result as? ReportResultData)?.data as? List<Map<*, *>> ?: return@observe
            regionRows.items = regions.map { RegionItemUI(it["name"] as String) }
        }
        leagueList.leagues.observe(viewLifecycleOwner) { result ->
            val list = (result as? ReportResultData)?.data as? List<Map<*, *>> ?: return@observe
            // Each map needs a string "name" and a numeric "id". regionId is read now, at arrival,
            // and the sport is always SPORT.
            leagues = list.map { NavigationItemUI(it["name"] as String, (it["id"] as Number).toLong(), regionId, SPORT) }
            navigation.items = leagues
            // Refiltering with the current search text keeps the search results in step with the
            // newly loaded leagues.
            filter(search.input.text)
        }
        // Pushed after every observer is registered, so the first region result already has
        // somewhere to land.
        regionStandards.regionsInput.value = GetRegionsBySportValue(SPORT)
        // Bundle.getLong returns 0 for a missing key, so arguments without an id open league 0 of
        // region 0.
        arguments?.let { openLeague(LeagueSelectedEvent(it.getLong("leagueId"), it.getLong("regionId"), it.getLong("sportId"))) }
    }

    private fun openRegion(region: Map<*, *>) {
        // Recorded before the league query, so the leagues observer tags each league with this
        // region.
        regionId = (region["id"] as Number).toLong()
        // The region map must carry a "leagues" list of numbers. Those ids feed both the league
        // query and the event query.
        val ids = (region["leagues"] as List<*>).map { (it as Number).toLong() }
        leagueList.leagueQuery.value = GetLeaguesValue(ids)
        leagueList.regionQuery.value = ListenEventsByLeaguesValue(SPORT, ids)
        models[RegionStandingsViewModel::class.java].loadStandings(SPORT, regionId, false, 0)
    }

    private fun openLeague(league: LeagueSelectedEvent) {
        // Kept on the fragment and also pushed to the results adapter, which redraws so the chosen
        // league shows selected.
        selectedId = league.leagueId
        results.selectedId = selectedId
        leagueList.loadLeagueEvents(league.sportId, league.regionId, league.leagueId, false)
        models[LeagueStandingsViewModel::class.java].loadStandings(league.sportId, league.regionId, league.leagueId, false)
        models[LeagueStandardsViewModel::class.java].leagueInput.value = GetLeagueValue(league.leagueId)
    }

    /**
     * SPORT is fixed at 1L and used for every region, league and event query on this screen.
     */
    companion object {
        /** The sport whose leagues the screen shows (football). */
        const val SPORT = 1L
    }
}
