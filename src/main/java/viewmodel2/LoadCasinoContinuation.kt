package viewmodel2

import app.viewmodel2.CasinoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launch block that loads the lobby's search data (kind 3). */
class LoadCasinoContinuation(private val viewModel: CasinoViewModel, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSearchData()
    }
}
