// Join: kotlinx.coroutines' coroutineScope and CoroutineScope(context), and Kotlin's KotlinNothingValueException, under the names the code uses.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Scopes {
    @JvmStatic
    fun runScoped(block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** Thrown after a call typed Nothing returned after all. */
class NothingReturnedException(kind: Int) : RuntimeException()
