package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.api.GameApiClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.SearchSidebarUseCase
import result.ResultEvent

class MissionsViewModel(val searchUseCase: SearchSidebarUseCase, private val client: GameApiClient) : ViewModel() {
    val searchResults = MutableLiveData<Any?>()
    var lastSearch: Any? = null
    private var searchJob: Job? = null

    fun onSearch(result: Any?) {
        lastSearch = result
    }

    /** Searches once the query has stood still; a newer query replaces the pending one. */
    fun search(query: String, sportId: Long?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch { launchAndSearch(this@MissionsViewModel, query, sportId) }
    }

    val missionsState = MutableStateFlow<ResultEvent?>(null)
    val pointsState = MutableStateFlow<ResultEvent?>(null)

    fun loadMissions() {
        viewModelScope.launch { missionsState.value = ResultEvent.of(client.fetchMissionTiers()) }
    }

    fun loadPoints() {
        viewModelScope.launch { pointsState.value = ResultEvent.of(client.fetchUserPoints()) }
    }
}
