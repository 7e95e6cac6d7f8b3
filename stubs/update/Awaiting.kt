// Join: SharedFlow.collect (returns Nothing) under the name the code uses.
package update

import app.viewmodel2.AwaitingHost
import awaiting.AwaitingParams
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Awaiting {
    @JvmStatic
    fun awaitForever(host: AwaitingHost, collector: AwaitingParams, continuation: Continuation<Any?>): Any? =
        suspend { host.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
