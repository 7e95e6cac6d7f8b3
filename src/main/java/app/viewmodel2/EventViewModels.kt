/*
 * View models that expose backend data as LiveData. Most outputs pair an input MutableLiveData
 * with switchMap: setting the input starts a fresh liveData block that calls a top-level load
 * function with the view model itself, which reaches the repositories through its public fields.
 * Outputs with no input, such as menu, items and rounds, start loading once they are first
 * observed. SportViewModelHolder and PromotionContinuation also launch work in viewModelScope, and
 * LiveSourceViewModel builds its three outputs from LiveSourceLambda.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.modelui.VirtualRacingUI
import data.local.LocalObserver
import be.evvaria.meridianbet.core.usecase.model.GetGamesByOutrightValue
import be.evvaria.meridianbet.core.usecase.model.GetKenoOtherGamesValue
import be.evvaria.meridianbet.core.usecase.model.GetNextEventValue
import be.evvaria.meridianbet.core.usecase.model.GetReportTicketsModel
import be.evvaria.meridianbet.core.usecase.model.GetSelectionsByEventIdValue
import be.evvaria.meridianbet.core.usecase.model.GetTemporaryTicketValue
import be.evvaria.meridianbet.core.usecase.model.SearchGamesByMarketNameValue
import app.coroutine.runDeleteAutoCashOut
import extensions.post
import result.ReportResultState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PlayerRepository
import repository.SportsRepository
import usecase.common.CommonUseCase

class EventDetailsViewModel(
    val eventDetailsRepository: CommonUseCase,
    val gamesRepository: CommonUseCase,
    val marketSearchRepository: CommonUseCase
) : ViewModel() {
    val eventInput = MutableLiveData<Long>()
    /**
     * Each new event id replaces the previous source, so event follows only the id set last;
     * nothing loads until eventInput is first given a value.
     */
    val event: LiveData<Any?> = eventInput.switchMap { liveData { loadEventDetails(this@EventDetailsViewModel, it) } }
    val outrightInput = MutableLiveData<GetGamesByOutrightValue>()
    val outrightGames: LiveData<Any?> = outrightInput.switchMap { liveData { loadGamesByOutright(this@EventDetailsViewModel, it) } }
    val marketSearchInput = MutableLiveData<SearchGamesByMarketNameValue>()
    val marketGames: LiveData<Any?> = marketSearchInput.switchMap { liveData { searchGamesByMarketName(this@EventDetailsViewModel, it) } }
}

class SportsMenuViewModel(val menuRepository: CommonUseCase) : ViewModel() {
    /**
     * Loads on first observation rather than at construction.
     */
    val menu: LiveData<Any?> = liveData { loadMenu(this@SportsMenuViewModel) }
}

class ListingViewModel(val itemsRepository: CommonUseCase) : ViewModel() {
    val items: LiveData<Any?> = liveData { loadItems(this@ListingViewModel) }
}

class SportViewModelHolder(
    val kenoRepository: CommonUseCase,
    val roundRepository: CommonUseCase,
    val selectionRepository: CommonUseCase,
    val nextEventRepository: CommonUseCase,
    val eventsRepository: SportsRepository,
    val racingRepository: PlayerRepository
) : ViewModel() {
    val kenoInput = MutableLiveData<GetKenoOtherGamesValue>()
    val kenoGames: LiveData<Any?> = kenoInput.switchMap { liveData { loadKenoOther(this@SportViewModelHolder, it) } }
    val rounds: LiveData<Any?> = liveData { loadRounds(this@SportViewModelHolder) }
    val selectionsInput = MutableLiveData<GetSelectionsByEventIdValue>()
    val selections: LiveData<Any?> = selectionsInput.switchMap { liveData { loadSelections(this@SportViewModelHolder, it) } }
    val nextEventInput = MutableLiveData<GetNextEventValue>()
    val nextEvent: LiveData<Any?> = nextEventInput.switchMap { liveData { loadNextEvent(this@SportViewModelHolder, it) } }
    val eventIdsInput = MutableLiveData<List<Long>>()
    /**
     * A whole list of ids makes one request; setting a new list replaces the load for the previous
     * one.
     */
    val events: LiveData<Any?> = eventIdsInput.switchMap { liveData { loadEventsByIds(this@SportViewModelHolder, it) } }
    val timerData = MutableLiveData<Long>()
    val sportData = MutableLiveData<Any?>()
    /**
     * Holds the last timer that startRacing read from a successful start; it stays 0 until then.
     */
    var currentTimer = 0L

    /**
     * Returns the repository's result unchanged. When that result is ReportResultData with
     * non-null data, the data is kept as currentTimer: data 45000L gives currentTimer 45000. An
     * error result or null data leaves currentTimer as it was.
     */
    suspend fun startRacing(ui: VirtualRacingUI, streamUrl: String) = racingRepository.startRacing(ui, streamUrl).also {
        ((it as? result.ReportResultData)?.data as Long?)?.let { timer -> currentTimer = timer }
    }

    /**
     * The refreshed result is handed to post with sportData as its target, so observers of
     * sportData see it.
     */
    suspend fun refreshSportData(timer: Long) = racingRepository.refreshSportData(timer).post(sportData)

    /**
     * Runs in viewModelScope and is cancelled when the view model is cleared; the returned Job
     * lets the caller cancel the stream sooner.
     */
    fun startStream(ui: VirtualRacingUI, streamUrl: String) = viewModelScope.launch { startEmitting(this@SportViewModelHolder, ui, streamUrl) }
}

class PromotionContinuation(
    val ticketRepository: CommonUseCase,
    val temporaryTicketRepository: CommonUseCase,
    val boostRepository: PlayerRepository,
    val cashOutRepository: PlayerRepository = boostRepository,
) : ViewModel() {
    val deleteAutoCashOutResult = MutableLiveData<ReportResultState>()
    val reportInput = MutableLiveData<GetReportTicketsModel>()
    val tickets: LiveData<Any?> = reportInput.switchMap { liveData { loadReportTickets(this@PromotionContinuation, it) } }
    val ticketInput = MutableLiveData<GetTemporaryTicketValue>()
    val ticket: LiveData<Any?> = ticketInput.switchMap { liveData { loadTemporaryTicket(this@PromotionContinuation, it) } }
    val boostLiveData = MutableLiveData<Any?>()

    /**
     * Runs on Dispatchers.IO inside viewModelScope, so the work ends when the view model is
     * cleared.
     */
    fun addBetBoost(ids: List<String>, ticketId: String) = viewModelScope.launch(Dispatchers.IO) { addBoost(this@PromotionContinuation, ids, ticketId) }

    fun deleteAutoCashOut(ticketId: String, fromTicket: Boolean) =
        viewModelScope.launch(Dispatchers.IO) { runDeleteAutoCashOut(this@PromotionContinuation, ticketId, fromTicket) }
}

class LiveSourceViewModel(
    val accountObserver: LocalObserver,
    val eventsObserver: LocalObserver,
    val sportsObserver: LocalObserver
) : ViewModel() {
    /**
     * The three outputs share LiveSourceLambda and differ only in its second argument; each one
     * starts when it is first observed.
     */
    val accountMenu: LiveData<Any?> = liveData(block = LiveSourceLambda(this, 0))
    val storedEvents: LiveData<Any?> = liveData(block = LiveSourceLambda(this, 1))
    val sports: LiveData<Any?> = liveData(block = LiveSourceLambda(this, 2))
}
