/*
 * Drives the live screen from three kinds of view model. Stored sports and events come from
 * LiveSourceViewModel's LiveData. Taps set input LiveData and make load calls on the activity-wide
 * LiveSportViewModel, whose outputs all render into one details column. A sport tap filters the
 * stored rows at once, then asks the backend for that sport's events, state and sync. Each
 * sportEvents emission launches an IO sync that writes the feed's changes to the database through
 * EntityMapper. onCreateView must run before onViewCreated, since binding and filter are lateinit
 * and are created there.
 */
package live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.catching
import app.CasinoApplication
import app.ui.clicks.ClickDispatcher
import app.viewmodel.CoroutineOwner
import app.viewmodel2.EventDetailsViewModel
import app.viewmodel2.LiveSourceViewModel
import app.viewmodel2.LiveSportViewModel
import app.viewmodel2.StreamViewModel
import app.viewmodel2.toggleFavouriteEvent
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.EventRowUI
import be.evvaria.meridianbet.core.modelui.SportUI
import be.evvaria.meridianbet.core.room.model.SportModel
import be.evvaria.meridianbet.core.usecase.model.GetEventByIdValue
import be.evvaria.meridianbet.core.usecase.model.GetGamesByOutrightValue
import be.evvaria.meridianbet.core.usecase.model.GetLeaguesValue
import be.evvaria.meridianbet.core.usecase.model.GetSelectionsByEventIdValue
import be.evvaria.meridianbet.core.usecase.model.GetStandardEventValue
import be.evvaria.meridianbet.core.usecase.model.SearchGamesByMarketNameValue
import bindings.LiveFilterBinding
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import config.AppSettings
import ei.EventRowRouter
import eventlist.EventAdapter
import events.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapping.EntityMapper
import mj.EventSelection
import mj.Selection
import navigation.Navigator
import result.ReportResult
import result.ReportResultData
import sportlist.SportAdapter
import sports.SportFilterOwner
import sports.list
import sports.route
import sports.show
import sports.sportsViewModels
import sports.text
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The live screen: the live sports as stored on the device; a tap on one shows its stored events, loads them and
 * syncs them with the live feed. A tap on an event loads its markets, odds, standard event, details, banner and
 * refresh state. The filter button opens the live filter sheet; the time filter reloads the sport's state. The
 * live sports poll while the backend's settings allow it. A row without an away team opens its league; an event handed
 * on by another screen opens, with the league its loaded event names.
 */
class LiveFragment : Fragment() {
    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LiveFilterBinding
    lateinit var filter: SportFilterOwner
    /**
     * Scoped to the activity, so other fragments of it share this instance and its state outlives
     * this fragment's view.
     */
    private val live: LiveSportViewModel by activityViewModels()
    /**
     * Lazy, so the provider is built on first use, after the fragment is attached; the view models
     * it gives are scoped to this fragment and cached, so repeated lookups return the same
     * instance.
     */
    private val models by lazy { ViewModelProvider(this, sportsViewModels()) }
    /**
     * requireContext throws when the fragment is not attached.
     */
    private val app get() = requireContext().applicationContext as CasinoApplication
    /**
     * Null while the fragment has no activity; a new Navigator is built on each read.
     */
    val navigator get() = activity?.let(::Navigator)
    /**
     * The click first lets the filter update its selection, then opens filter.selectedSportId
     * rather than the clicked sport, so openSport follows whatever the filter decided.
     */
    private val sports = SportAdapter { sport ->
        filter.onSportClick(sport)
        openSport(filter.selectedSportId)
    }
    /**
     * The tapped row is looked up by id in all stored rows and handed, with openRow as its route,
     * to a DispatchingClickListener.
     */
    private val events = EventAdapter { tap -> DispatchingClickListener(16, stored.first { it.id == tap.id }, EventRowRouter(::openRow)).onClick(requireView()) }
    /**
     * Every stored row of every sport; the events adapter only shows the subset whose sportId is
     * the selected sport.
     */
    private var stored: List<EventRowUI> = emptyList()
    /**
     * Stays -1 until openEvent sets it; the favourite, stream and search controls read it at click
     * time, and they sit in details, which is hidden until then.
     */
    private var eventId = -1L
    /** The opened event was not among the stored rows: its league is asked for once the event loads. */
    private var leagueFromEvent = false
    /**
     * The column of event outputs and controls, kept GONE until an event opens.
     */
    private lateinit var details: LinearLayout

    fun liveViewModel() = live

    /**
     * The binding's root is wrapped in a NestedScrollView so the whole long column scrolls as one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveFilterBinding.inflate(inflater, container)
        filter = SportFilterOwner(inflater.context)
        return NestedScrollView(inflater.context).apply { addView(binding.root) }
    }

    /**
     * Views are added in screen order: filter, sport list, empty-state text, errors, loading,
     * event list, then details. All observers are registered before loadLiveSports and polling
     * start, so their first results are drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes the inflated root is a LinearLayout; a different root would make this cast
        // throw.
        val root = binding.root as LinearLayout
        val owner = viewLifecycleOwner
        val source = models[LiveSourceViewModel::class.java]
        val eventDetails = models[EventDetailsViewModel::class.java]
        val stream = models[StreamViewModel::class.java]
        binding.filterButton.setOnClickListener(ClickDispatcher(7, this, binding))
        root.addView(filter.binding.root)
        filter.timeFilter.setDates(resources.getStringArray(R.array.sport_dates).toList())
        // Each change of the time filter reloads the selected sport's state with the filter's time
        // flag and date.
        filter.timeFilter.onFilterChanged = { live.loadSportState(filter.selectedSportId, it.isTime, it.date) }
        root.list(sports)
        val empty = root.text()
        show(root, live.sportsErrorData)
        show(root, live.loadingState)
        root.list(events)
        details = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(details)
        // Every output gets its own view in details, shown in this list's order.
        listOf(live.liveEvents, live.markets, live.odds, live.standardEvent, live.eventDetails, live.leagues, live.bannerData,
            live.refreshState, eventDetails.event, eventDetails.outrightGames, eventDetails.marketGames, stream.streamState.stream,
            stream.secondaryStreamState.stream)
            .forEach { show(details, it) }
        details.addView(Button(context).apply {
            setText(R.string.favourite)
            // Runs on the IO dispatcher with the eventId current at the time of the click.
            setOnClickListener { lifecycleScope.launch(Dispatchers.IO) { live.toggleFavouriteEvent(eventId) } }
        })
        details.addView(Button(context).apply {
            setText(R.string.stream)
            setOnClickListener {
                // Both the primary and the secondary stream restart for the open event.
                stream.restart(true, eventId, 1)
                stream.restartSecondary(true, eventId, 2)
            }
        })
        details.addView(EditText(context).apply {
            setHint(R.string.search_markets)
            // Every text change posts a new search value for the open event, so each keystroke
            // searches again.
            doAfterTextChanged { eventDetails.marketSearchInput.value = SearchGamesByMarketNameValue(eventId, it.toString()) }
        })
        details.visibility = View.GONE
        source.sports.observe(owner) { result ->
            @Suppress("UNCHECKED_CAST")
            val list = (result as ReportResultData).data as? List<SportModel> ?: return@observe
            sports.items = list.map { SportUI(it.id, it.name) }
            empty.text = if (list.isEmpty()) getString(R.string.no_live_sports) else ""
        }
        source.storedEvents.observe(owner) {
            @Suppress("UNCHECKED_CAST")
            stored = (it as ReportResultData).data as List<EventRowUI>
            events.items = stored.filter { row -> row.sportId == filter.selectedSportId }
        }
        live.eventDetails.observe(owner) { result ->
            val event = (result as? ReportResultData)?.data as? Map<*, *> ?: return@observe
            // For example, event 42 opened from arguments but missing from stored sets the flag.
            // When details with id 42 and leagueId 7 arrive, leagueInput gets [7] and the flag
            // resets, so this runs once. A missing leagueId sends an empty list.
            if (leagueFromEvent && (event["id"] as? Number)?.toLong() == eventId) {
                leagueFromEvent = false
                live.leagueInput.value = GetLeaguesValue(listOfNotNull((event["leagueId"] as? Number)?.toLong()))
            }
        }
        // Every emission syncs the sport that is selected at that moment, not the one that was
        // loaded.
        live.sportEvents.observe(owner) { syncEvents(filter.selectedSportId) }
        live.filters.observe(owner) { showFilter() }
        live.filterInput.value = filter.selectedSportId
        live.loadLiveSports()
        // The settings finish loading before polling starts. The coroutine is tied to the
        // fragment's lifecycle, not the view's.
        lifecycleScope.launch {
            AppSettings.load(app.settingsApiClient)
            LiveSportViewModel.startPolling(live)
        }
        // Another screen can pass an event id, which opens that event straight away.
        arguments?.takeIf { it.containsKey("eventId") }?.let { openEvent(it.getLong("eventId")) }
    }

    /** A row's route: its event opens here, its league on the leagues screen. */
    private fun openRow(selection: Selection) = if (selection is EventSelection) openEvent(selection.id) else route(selection)

    /** The sport's stored events, then its events, state and sync from the backend. */
    private fun openSport(sportId: Long) {
        // The stored rows show at once, before any backend answer.
        events.items = stored.filter { it.sportId == sportId }
        live.filterInput.value = sportId
        LiveSportViewModel.loadLiveEvents(live, sportId, 0, 0)
        live.syncSport(sportId)
        live.loadSportState(sportId, true)
    }

    /** The live feed's state of the sport's events replaces the stored one; a failed sync changes nothing. */
    private fun syncEvents(sportId: Long) = lifecycleScope.launch(Dispatchers.IO) {
        // A new CoroutineOwner is built for each sync around the component's event repository.
        val feed = CoroutineOwner(app.component.eventRepository.get() as EventRepository)
        // The continuation is passed into feed.syncEvents. updateEvents maps only
        // ReportResultData, so any other result maps to an empty list, and no event is updated and
        // no result row is inserted.
        EntityMapper(app.database, 0).updateEvents(catching { suspendCoroutineUninterceptedOrReturn { feed.syncEvents(sportId, it) } as ReportResult })
    }

    /**
     * Points every event input at this id and starts every event load. Each call overwrites the
     * previous event's inputs.
     */
    private fun openEvent(id: Long) {
        eventId = id
        // Shows details for the first time, and keeps it visible for later events.
        details.visibility = View.VISIBLE
        live.loadEvent(filter.selectedSportId, id)
        live.marketsInput.value = GetSelectionsByEventIdValue(id)
        live.oddsInput.value = GetSelectionsByEventIdValue(id)
        live.standardEventInput.value = GetStandardEventValue(id)
        live.eventDetailsInput.value = GetEventByIdValue(id)
        // An id that is not among the stored rows waits for the loaded event to name its league
        // (see the eventDetails observer).
        leagueFromEvent = stored.none { it.id == id }
        // A stored event takes its league ids from the stored rows that carry this id.
        if (!leagueFromEvent) live.leagueInput.value = GetLeaguesValue(stored.filter { it.id == id }.map { it.leagueId })
        live.ensureLoaded(id)
        live.loadSportData(id)
        live.loadSportDetails(id)
        live.reloadSport(id)
        // This is the same fragment-scoped instance whose outputs onViewCreated placed in details.
        models[EventDetailsViewModel::class.java].run {
            eventInput.value = id
            outrightInput.value = GetGamesByOutrightValue(id)
        }
    }

    /** The chosen live filter's label on the filter button. */
    fun showFilter() {
        // Without a matching option, the button keeps its current label.
        val option = live.filterOptions.firstOrNull { it.id == live.selectedFilterId } ?: return
        // labelKey is the name of a string resource, looked up at runtime in the app's own
        // package.
        binding.filterButton.text = getString(resources.getIdentifier(option.labelKey, "string", requireContext().packageName))
    }
}
