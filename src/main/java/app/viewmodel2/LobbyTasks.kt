package app.viewmodel2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launch block of the lobby screen: kind 0 loads what the main view model shows first. */
class MainViewModelStart(private val viewModel: CasinoMainViewModel, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRecentlyPlayed()
    }
}

/** Launch block of the tournament game search: kind 1 runs the search for [query]. */
class SearchQueryAction(private val viewModel: CasinoTournamentsViewModel, private val query: String, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.search(query)
    }
}
