package app.casino.coroutines

import app.ui.PageError
import app.viewmodel2.CasinoPagesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sets a casino page's state (run on the main thread). */
class CasinoTaskContinuation(val viewModel: CasinoPagesViewModel, val value: PageError, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.pageState.setValue(value)
}
