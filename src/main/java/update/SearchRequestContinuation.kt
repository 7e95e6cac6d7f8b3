package update

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launch block that hands the query to [action] with the current value of [repository] (kind 7). */
class SearchRequestContinuation(
    private val repository: State<*>,
    private val action: (Any?, Any?) -> Any?,
    private val query: String?,
    private val indexState: MutableState<*>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action(repository.value, query)
    }
}
