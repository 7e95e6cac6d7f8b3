// DataStore: InitializerApi joined to the real interface; stand-ins for its internal actor, message and core,
// which the library keeps private: the actor queues messages and starts the consumer loop (DispatchingSuspendLambda
// kind 27) when the first one arrives; the core runs its initializers, each able to update its value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package storage

import app.altano.DispatchingSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.atomic.AtomicInteger

typealias InitializerApi = androidx.datastore.core.InitializerApi<Any?>
typealias StoreScope = CoroutineScope

class SerialActor(val scope: CoroutineScope, val consumer: suspend (Any?) -> Unit) {
    val messages = Channel<Any?>(Channel.UNLIMITED)
    val counter = Counter()

    class Counter {
        val count = AtomicInteger(0)
    }

    @Suppress("UNCHECKED_CAST")
    fun offer(message: Any?) {
        messages.trySend(message)
        if (counter.count.getAndIncrement() == 0) {
            scope.launch(block = DispatchingSuspendLambda(27, this, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

class StoreMessage(val payload: Any?)

class StoreCore(var value: Any?, val initializers: List<suspend (androidx.datastore.core.InitializerApi<Any?>) -> Unit>) {
    companion object {
        @JvmStatic
        fun readAndInit(core: StoreCore, scope: CoroutineScope, continuation: Continuation<Any?>): Any? = suspend {
            val api = object : androidx.datastore.core.InitializerApi<Any?> {
                override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = transform(core.value).also { core.value = it }
            }
            core.initializers.forEach { it(api) }
        }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
