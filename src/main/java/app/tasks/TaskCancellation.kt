package app.tasks

import app.altano.SuspendTaskHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.Continuation

/** The body of a replacing run: the run it replaces is cancelled and awaited first. */
class TaskCancellation(val previousJob: Job?, val holder: SuspendTaskHolder, continuation: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previousJob?.cancelAndJoin()
        holder.task()
    }
}
