/*
 * Suspend extensions on LiveSportViewModel that act on one event id, each passing it to one of the
 * view model's collaborators. Most publish what they get back, either through LiveResults.post
 * into a LiveData or by posting new input to liveEventsInput. restartSportTimer keeps the
 * sportTimer field on a single current job by cancelling and awaiting the old one before it starts
 * another.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.usecase.model.FetchAndSaveBetRadarStreamingValue
import be.evvaria.meridianbet.core.usecase.model.GetEventByIdValue
import be.evvaria.meridianbet.core.usecase.model.UpdateFavoriteEventValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import liveresults.LiveResults
import result.ReportResultData

internal suspend fun LiveSportViewModel.fetchAndStoreBanner(eventId: Long) {
    val result = bannerState.loadBanner(eventId)
    LiveResults.post(result, bannerData)
    // The flag is cleared only after loadBanner has returned and its result has been posted, so if
    // loadBanner throws, the flag stays set.
    isFetchInProgress = false
}

internal suspend fun LiveSportViewModel.refreshEventRefreshState(eventId: Long) {
    val result = analyticsTracker.loadRefreshState(eventId)
    LiveResults.post(result, refreshState)
}

internal suspend fun LiveSportViewModel.refreshTimeFormat(eventId: Long) {
    timeFormatter.updateTimeFormat(eventId)
}

internal suspend fun LiveSportViewModel.refreshMarketConfig(eventId: Long) {
    marketConfig.refreshMarkets(eventId)
}

internal suspend fun LiveSportViewModel.saveBetRadarStreaming(eventId: Long): Any? {
    val value = FetchAndSaveBetRadarStreamingValue(
        eventId = eventId
    )
    return ticketStore.fetchAndSaveBetRadarStreaming(value)
}

internal suspend fun LiveSportViewModel.notifyEventLoaded(eventId: Long) {
    val result = sportSelector.loadEvent(eventId)
    // Only a ReportResultData result re-posts the id as a GetEventByIdValue; any other result is
    // silently dropped.
    when (result) {
        is ReportResultData -> liveEventsInput.postValue(GetEventByIdValue(eventId))
        else -> Unit
    }
}

internal suspend fun LiveSportViewModel.restartSportTimer(eventId: Long) {
    // cancelAndJoin suspends until the previous job has finished, so streaming saves started here
    // do not overlap.
    sportTimer?.cancelAndJoin()
    sportTimer = null
    // The job runs on Dispatchers.IO within viewModelScope, so it is cancelled when the view model
    // is cleared.
    sportTimer = viewModelScope.async(Dispatchers.IO) {
        saveBetRadarStreaming(eventId)
    }
}

internal suspend fun LiveSportViewModel.toggleFavouriteEvent(eventId: Long) {
    val value = UpdateFavoriteEventValue(eventId = eventId)
    scoreCache.updateFavoriteEvent(value)
}
