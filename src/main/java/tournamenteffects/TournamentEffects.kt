package tournamenteffects

import androidx.compose.runtime.DisposableEffectResult
import app.viewmodel2.CasinoTournamentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launch block that loads the rewards and games of the tournament at [index] (kind 8). */
class TournamentTask(private val viewModel: CasinoTournamentsViewModel, private val index: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadTournament(index)
    }
}

/** End of the tournaments screen's effect (kind 10): the trigger it set goes back to false. */
class TournamentDisposable(private val viewModel: CasinoTournamentsViewModel, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        viewModel.triggeredState.value = false
    }
}
