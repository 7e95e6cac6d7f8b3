/*
 * Building blocks for the live-sport screen, each switching on its kind field. LiveSportSwitchMap
 * turns an input value into a liveData source that either fetches from the view model's
 * repositories or hands off to a load function. The task classes are suspend blocks taking a
 * CoroutineScope; each calls one view model method or posts a loaded result through LiveResults.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import be.evvaria.meridianbet.core.api.dto.request.GetSportRequest
import be.evvaria.meridianbet.core.usecase.model.GetEventByIdValue
import be.evvaria.meridianbet.core.usecase.model.GetLeaguesValue
import be.evvaria.meridianbet.core.usecase.model.GetLiveEventsBySportValue
import be.evvaria.meridianbet.core.usecase.model.GetSelectionsByEventIdValue
import be.evvaria.meridianbet.core.usecase.model.GetStandardEventValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import liveresults.LiveResults
import result.ReportResultData

/**
 * kind picks the output an input feeds: 0 live event, 1 markets, 2 standard event, 3 leagues,
 * 4 event details, 5 live events of a sport, 6 odds, 8 filter options.
 */
class LiveSportSwitchMap(val viewModel: LiveSportViewModel, val kind: Int) : (Any?) -> LiveData<Any?> {

    override fun invoke(value: Any?): LiveData<Any?> = liveData {
        val dataSource = viewModel.eventRepository.repository.dataSource
        when (kind) {
            // Kinds 0 and 4 fetch the same event, and kinds 1 and 6 fetch the same selections. The
            // input must be the matching value type, or the cast throws ClassCastException.
            0, 4 -> emit(dataSource.getEvent((value as GetEventByIdValue).eventId))
            1, 6 -> emit(dataSource.getSelections(value as GetSelectionsByEventIdValue))
            2 -> loadBanner(viewModel, value as GetStandardEventValue)
            3 -> emit(viewModel.leagueRepository.repository.dataSource.getLeagues((value as GetLeaguesValue).leagueIds))
            5 -> loadLiveEvents(viewModel, value as GetLiveEventsBySportValue)
            else -> {
                // Options are built before filterOptions is emitted, so the emitted value reflects
                // this sport id.
                viewModel.buildFilterOptions(value as Long)
                emit(viewModel.filterOptions)
            }
        }
    }
}

/** kind 0 loads the live sports list once; kind 3 keeps reloading it while the view model lives. */
class LiveSportTask(val viewModel: LiveSportViewModel, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The body runs at least once, and only kind 3 loops. It posts at about 0 s, then 10 s
        // plus load time, and so on until the scope is cancelled; at that point delay throws or
        // isActive ends the loop.
        do {
            val result = viewModel.sportsConfig.loadLiveSports()
            // Only ReportResultData goes to sportsLiveData and any other result goes to
            // sportsErrorData; lastUpdateTime is stamped after either.
            LiveResults.post(result, if (result is ReportResultData) viewModel.sportsLiveData else viewModel.sportsErrorData)
            viewModel.lastUpdateTime = System.currentTimeMillis()
            if (kind == 3) delay(POLL_INTERVAL_MS)
        } while (kind == 3 && scope.isActive)
    }

    companion object {
        const val POLL_INTERVAL_MS = 10_000L
    }
}

/** kind 0 fetches the banner, 1 the refresh state, 3 syncs the sport, 6 refreshes the time format. */
class SportLoadTask(val viewModel: LiveSportViewModel, val sportId: Long, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.fetchAndStoreBanner(sportId)
            1 -> viewModel.refreshEventRefreshState(sportId)
            // Posts the sport load, requested with its second flag true, to sportSelectionData.
            3 -> LiveResults.post(viewModel.sportEventsRequest.loadSport(GetSportRequest(sportId, true)), viewModel.sportSelectionData)
            else -> viewModel.refreshTimeFormat(sportId)
        }
    }
}

/** kind 0 refreshes the market configuration; any other kind restarts the streaming timer. */
class SportDetailsTask(val viewModel: LiveSportViewModel, val sportId: Long, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.refreshMarketConfig(sportId) else viewModel.restartSportTimer(sportId)
    }
}

class EventLoadTask(val viewModel: LiveSportViewModel, val sportId: Long, val eventId: Long, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notifyEventLoaded(eventId)
    }
}

/** Asks for the live events of the sport. */
class LiveEventsLoadTask(
    val viewModel: LiveSportViewModel,
    val sportId: Long,
    val type: Int,
    val isInitial: Boolean,
    val isRefresh: Boolean,
    val isSilent: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadLiveEventsBySport(sportId)
    }
}
