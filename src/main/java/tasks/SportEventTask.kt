package tasks

import app.viewmodel2.LiveSportViewModel
import be.evvaria.meridianbet.core.api.dto.request.GetSportRequest
import data.state.ResourceState
import data.state.StatePayload
import kotlinx.coroutines.CoroutineScope

/** Loads the sport (live when enabled, else the offer of [date]) and posts it as the loaded state. */
class SportEventTask(val viewModel: LiveSportViewModel, val sportId: Long, val enabled: Boolean, val kind: Int, val date: String = "") :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.sportEventsRequest.loadSport(GetSportRequest(sportId, enabled, date))
        viewModel.loadingState.postValue(ResourceState(StatePayload(result, false)))
    }
}
