package app.viewmodel2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A task the casino's main view model launches beside a section load; the tree does not hold kind 4's work. */
class ViewModelTask(val viewModel: CasinoMainViewModel, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
