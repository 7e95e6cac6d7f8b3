package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.SearchSidebarUseCase

class MissionsViewModel(val searchUseCase: SearchSidebarUseCase) : ViewModel() {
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
}
