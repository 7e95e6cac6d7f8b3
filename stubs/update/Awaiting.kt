// Join: SharedFlow.collect (returns Nothing) under the name the code uses.
package update

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Awaiting {
    @JvmStatic
    fun awaitForever(host: SharedFlow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { host.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
