/*
 * Backs the missions screen. Searches run as coroutines in viewModelScope, and the mission tiers
 * are fetched straight into missionsState. The player's points are written to the local database
 * first, and reach pointsState only once the watched table gives back a row that holds them.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.GameApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.room.AppDatabase
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
import repository.MissionPointsRepository
import repository.SearchSidebarUseCase
import result.ReportResultData
import result.ResultEvent

class MissionsViewModel(val searchUseCase: SearchSidebarUseCase, private val client: GameApiClient, private val database: AppDatabase) : ViewModel() {
    val searchResults = MutableLiveData<Any?>()
    var lastSearch: Any? = null
    private var searchJob: Job? = null

    fun onSearch(result: Any?) {
        lastSearch = result
    }

    /** Searches once the query has stood still; a newer query replaces the pending one. */
    fun search(query: String, sportId: Long?) {
        // The pending search is cancelled before the new one starts, so at most one search
        // launched here runs at a time. On the first call searchJob is null and nothing is
        // cancelled.
        searchJob?.cancel()
        searchJob = viewModelScope.launch { launchAndSearch(this@MissionsViewModel, query, sportId) }
    }

    val missionsState = MutableStateFlow<ResultEvent?>(null)
    val pointsState = MutableStateFlow<ResultEvent?>(null)

    fun loadMissions() {
        viewModelScope.launch { missionsState.value = ResultEvent.of(client.fetchMissionTiers()) }
    }

    /** Loads the player's points, keeps them on the device and shows them once their table watch gives them. */
    fun loadPoints() {
        viewModelScope.launch {
            val answer = client.fetchUserPoints()
            // Any answer that is not a ReportResultData carrying a UserPointsPerTierUI, a failure
            // for example, becomes null here. It is published as it came and never reaches the
            // database.
            val points = (answer as? ReportResultData)?.data as? UserPointsPerTierUI
            if (points == null) {
                pointsState.value = ResultEvent.of(answer)
                return@launch
            }
            val stored = MissionPointsRepository(database.missionPointsDao)
            stored.store(points)
            // While the watch keeps emitting, collect keeps this coroutine running. Each emission
            // that holds the stored points sets pointsState to the same answer again.
            stored.watch().collect { if (stored.holds(it, points)) pointsState.value = ResultEvent.of(answer) }
        }
    }
}
