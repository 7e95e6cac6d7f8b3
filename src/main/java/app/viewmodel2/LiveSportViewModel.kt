/*
 * Drives the live sports screen. Its public methods and companion helpers launch task objects in
 * viewModelScope, mostly on Dispatchers.IO. Each task gets this ViewModel and a kind number that
 * selects its work. Each input MutableLiveData feeds a LiveSportSwitchMap selector, so posting a
 * new input value replaces the source behind the matching derived LiveData. The chosen live filter
 * is kept in SharedPreferences through liveStatusFlow's preference store. buildFilterOptions may
 * reset that stored filter when the sport cannot offer it. searchJob, liveEventsJob and
 * isFetchInProgress keep a second request of the same sort from running alongside the first.
 */
package app.viewmodel2

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import be.evvaria.meridianbet.core.modelui.LiveSportFilterIds
import be.evvaria.meridianbet.core.modelui.LiveSportFilterUI
import be.evvaria.meridianbet.core.usecase.model.GetLiveEventsBySportValue

import config.AppSettings
import data.state.ResourceState
import data.state.StatePayload
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tasks.SportEventTask
import usecase.account.AccountUseCase
import usecase.common.CommonUseCase
import usecase.common.SessionUseCase
import usecase.config.ConfigUseCase
import usecase.events.EventsUseCase
import usecase.live.LiveUseCase
import usecase.selection.SelectionStateUseCase
import usecase.selection.SelectionUseCase
import usecase.settings.PreferencesUseCase
import usecase.settings.SettingsUseCase

class LiveSportViewModel(
    val sportRepository: CommonUseCase,
    val leagueRepository: CommonUseCase,
    val regionRepository: CommonUseCase,
    val eventRepository: CommonUseCase,
    val favouritesRepository: CommonUseCase,
    val settingsRepository: CommonUseCase,
    val sportsConfig: LiveUseCase,
    val userSession: SessionUseCase,
    val analyticsTracker: EventsUseCase,
    val oddsFormatter: SettingsUseCase,
    val ticketStore: LiveUseCase,
    val timeFormatter: AccountUseCase,
    val liveClock: LiveUseCase,
    val marketConfig: LiveUseCase,
    val eventFilter: CommonUseCase,
    val sportSelector: SelectionUseCase,
    val preferencesHolder: ConfigUseCase,
    val leagueSelector: SelectionUseCase,
    val bannerState: LiveUseCase,
    val scoreCache: LiveUseCase,
    val sportEventsRequest: LiveUseCase,
    val resultsStore: SelectionStateUseCase,
    val favouriteState: CommonUseCase,
    val pollingPolicy: LiveUseCase,
    val liveStatusFlow: PreferencesUseCase,
    val marketStatusFlow: PreferencesUseCase,
    val standardsFlow: PreferencesUseCase,
    val eventsFlow: PreferencesUseCase,
    val clockFlow: PreferencesUseCase,
    val filterSelector: SelectionStateUseCase,
    val retryPolicy: CommonUseCase,
    val refreshFlow: PreferencesUseCase,
    val loadingPolicy: PreferencesUseCase,
    val filterSelectorAlt: SelectionUseCase
) : ViewModel() {

    /**
     * Holds the job from the latest loadEvent call, so the next call can cancel it.
     */
    var searchJob: Job? = null
    var sportTimer: Deferred<Any?>? = null
    /**
     * startPolling checks this job so that only one polling task is active at a time.
     */
    var liveEventsJob: Job? = null
    var isLoading = false
    /**
     * ensureLoaded sets this before it launches. Any later call made while the flag is still true
     * returns without starting a load.
     */
    var isFetchInProgress = false
    var lastUpdateTime = 0L

    val sportsLiveData = MutableLiveData<Any?>()
    val sportsErrorData = MutableLiveData<Any?>()
    val sportSelectionData = MutableLiveData<Any?>()

    val liveEventsInput = MutableLiveData<Any?>()

    /**
     * Each value posted to liveEventsInput makes selector 0 build a fresh source, and the source
     * built for the earlier value is dropped.
     */
    val liveEvents: LiveData<Any?> = liveEventsInput.switchMap(LiveSportSwitchMap(this, 0))

    val marketsInput = MutableLiveData<Any?>()

    val markets: LiveData<Any?> = marketsInput.switchMap(LiveSportSwitchMap(this, 1))

    val standardEventInput = MutableLiveData<Any?>()

    val standardEvent: LiveData<Any?> = standardEventInput.switchMap(LiveSportSwitchMap(this, 2))

    val leagueInput = MutableLiveData<Any?>()

    val leagues: LiveData<Any?> = leagueInput.switchMap(LiveSportSwitchMap(this, 3))

    val eventDetailsInput = MutableLiveData<Any?>()

    val eventDetails: LiveData<Any?> = eventDetailsInput.switchMap(LiveSportSwitchMap(this, 4))

    /**
     * loadLiveEventsBySport fills this input by wrapping a sport id. Selector 5 turns each value
     * into sportEvents.
     */
    val sportEventsInput = MutableLiveData<GetLiveEventsBySportValue>()

    val sportEvents: LiveData<Any?> = sportEventsInput.switchMap(LiveSportSwitchMap(this, 5))

    val oddsInput = MutableLiveData<Any?>()

    val odds: LiveData<Any?> = oddsInput.switchMap(LiveSportSwitchMap(this, 6))

    val filterInput = MutableLiveData<Any?>()

    val filters: LiveData<Any?> = filterInput.switchMap(LiveSportSwitchMap(this, 8))

    /**
     * Stays empty until buildFilterOptions runs, and each run replaces the whole list.
     */
    var filterOptions: List<LiveSportFilterUI> = emptyList()

    /** The live filter the user chose (SELECTED_LIVE_FILTER, 1 until one is stored). */
    var selectedFilterId: Int
        get() = (liveStatusFlow.preferenceStore.preferences as SharedPreferences).getInt("SELECTED_LIVE_FILTER", 1)
        set(value) = liveStatusFlow.preferenceStore.setSelectedLiveFilter(value)

    val loadingState = MutableLiveData<Any?>()
    val errorState = MutableLiveData<Any?>()
    val emptyState = MutableLiveData<Any?>()
    val refreshState = MutableLiveData<Any?>()
    val bannerData = MutableLiveData<Any?>()
    val timerData = MutableLiveData<Any?>()
    val scrollState = MutableLiveData<Any?>()
    val selectionState = MutableLiveData<Any?>()

    fun loadLiveSports() {
        // Like the launches below, this runs in viewModelScope, so clearing the ViewModel cancels it.
        viewModelScope.launch(Dispatchers.IO, block = LiveSportTask(this, 0))
    }

    /**
     * Kind 3 of SportLoadTask runs for the given sport on the IO dispatcher.
     */
    fun syncSport(sportId: Long) {
        viewModelScope.launch(Dispatchers.IO, block = SportLoadTask(this, sportId, 3))
    }

    fun loadEvent(sportId: Long, eventId: Long) {
        // Only the latest request is kept running
        searchJob?.cancel()
        // The new job is stored so the next call can cancel it. Cancellation is cooperative, so
        // the old task stops at its next suspension point, not at once.
        searchJob = viewModelScope.launch(Dispatchers.IO, block = EventLoadTask(this, sportId, eventId, 0))
    }

    fun loadSportState(sportId: Long, enabled: Boolean, date: String = "") {
        // The loading state is posted before the launch, so observers get it ahead of anything the
        // task posts. postValue can be called from any thread.
        val state = ResourceState(StatePayload(null, true))
        loadingState.postValue(state)
        viewModelScope.launch(Dispatchers.IO, block = SportEventTask(this, sportId, enabled, 1, date))
    }

    fun loadSportDetails(sportId: Long) {
        viewModelScope.launch(Dispatchers.IO, block = SportDetailsTask(this, sportId, 0))
    }

    fun reloadSport(sportId: Long) {
        // This launch names no dispatcher, so it starts on viewModelScope's main dispatcher while
        // the details task runs on IO. Nothing orders the two tasks.
        viewModelScope.launch(block = SportLoadTask(this, sportId, 6))
        viewModelScope.launch(Dispatchers.IO, block = SportDetailsTask(this, sportId, 1))
    }

    fun loadLiveEventsBySport(sportId: Long) {
        val value = GetLiveEventsBySportValue(sportId)
        // postValue hands the value to the main thread. If two calls come before it is delivered,
        // observers see only the last sport id.
        sportEventsInput.postValue(value)
    }

    /**
     * Example: for a sport in IDS_SHOW_TOTAL_GOALS the list holds eight options with ids 1 to 5
     * and 101 to 103. For any other sport it holds six, and a stored choice of 4 or 5 is set back
     * to 1.
     */
    fun buildFilterOptions(sportId: Long) {
        val preferenceStore = liveStatusFlow.preferenceStore
        val preferences = preferenceStore.preferences as SharedPreferences
        val list = ArrayList<LiveSportFilterUI>()
        list.add(LiveSportFilterUI(1, 1, "label_sort_top_leagues_by_time", 1))
        list.add(LiveSportFilterUI(2, 1, "label_time_asc", 1))
        list.add(LiveSportFilterUI(3, 1, "label_time_desc", 2))
        // Options 1 to 5 carry 1 as their second argument, and 101 to 103 carry 2.
        if (LiveSportFilterIds.IDS_SHOW_TOTAL_GOALS.contains(sportId)) {
            list.add(LiveSportFilterUI(4, 1, "label_total_goals_asc", 1))
            list.add(LiveSportFilterUI(5, 1, "label_total_goals_desc", 2))
        } else if (preferences.getInt("SELECTED_LIVE_FILTER", 1) == 4 || preferences.getInt("SELECTED_LIVE_FILTER", 1) == 5) {
            // Total goals sorting is not offered for this sport, fall back to the first filter
            preferenceStore.setSelectedLiveFilter(1)
        }
        list.add(LiveSportFilterUI(101, 2, "label_top_leagues", 1))
        list.add(LiveSportFilterUI(102, 2, "label_a_z", 1))
        list.add(LiveSportFilterUI(103, 2, "label_z_a", 2))
        // Observers are not told of this change, because filterOptions is a plain property, not
        // LiveData.
        filterOptions = list
    }

    fun ensureLoaded(sportId: Long) {
        // This guard works without a lock, so it only prevents repeated calls made from the same
        // thread.
        if (isFetchInProgress) {
            return
        }
        isFetchInProgress = true
        viewModelScope.launch(Dispatchers.IO, block = SportLoadTask(this, sportId, 0))
    }

    fun loadSportData(sportId: Long) {
        viewModelScope.launch(Dispatchers.IO, block = SportLoadTask(this, sportId, 1))
    }

    companion object {

        @JvmStatic
        fun startPolling(viewModel: LiveSportViewModel) {
            // Both conditions must hold. When either one is false, the call does nothing.
            if (AppSettings.variant == 9 && com.google.android.gms.internal.measurement.m4_2.livePolling) {
                val job = viewModel.liveEventsJob
                // A new polling job is started only when none is active
                if (job == null || !job.isActive) {
                    // Kind 3 of LiveSportTask is the polling task, and its job is kept so later
                    // calls can see whether it is still active.
                    viewModel.liveEventsJob = viewModel.viewModelScope.launch(Dispatchers.IO, block = LiveSportTask(viewModel, 3))
                }
            }
        }

        @JvmStatic
        fun loadLiveEvents(viewModel: LiveSportViewModel, sportId: Long, type: Int, defaults: Int) {
            // Bit 4 of the defaults mask turns the flag off
            val isInitial = (defaults and 4) == 0
            // Example: a defaults value of 5 gives 5 and 4 = 4, so isInitial is false. A value of
            // 3 gives 0, so isInitial is true. The last two flags are false on every launch made
            // from here.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = LiveEventsLoadTask(viewModel, sportId, type, isInitial, false, false)
            )
        }
    }
}
