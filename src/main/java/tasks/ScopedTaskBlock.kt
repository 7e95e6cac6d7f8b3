package tasks

import coroutine.CoroutineContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The work of a scoped task. */
class TaskInput(val work: suspend CoroutineScope.() -> Unit)

/** Runs the input's work in the holder's context, inside the task's child scope. */
class ScopedTaskBlock(val holder: CoroutineContextHolder, val input: TaskInput, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = withContext(holder.context, input.work)
}
