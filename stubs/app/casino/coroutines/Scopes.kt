// Joins: kotlinx.coroutines' scope, Job, coroutineScope and the job of a context under the names StatefulCoroutineLambda uses.
package app.casino.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias JobHandle = Job

/** A block whose normal return means a value of type Nothing was produced, which cannot be. */
class NothingValueException(val kind: Int) : RuntimeException()

object CoroutineBuildersKt {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?, block: Any, mask: Int): Job =
        @Suppress("UNCHECKED_CAST")
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun jobOf(context: CoroutineContext) = context.job
}

object ScopeBuilders {
    /** coroutineScope: runs the suspend block in a child scope and waits for its children. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun runInScope(block: Any, continuation: Continuation<Any?>): Any? =
        suspend { coroutineScope { (block as suspend CoroutineScope.() -> Any?)(this) } }.startCoroutineUninterceptedOrReturn(continuation)
}
