package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** The collector an action emits through; once released it takes no more values. */
class SafeCollectorScope<T>(val collector: FlowCollector<T>, val collectContext: CoroutineContext) : FlowCollector<T> {
    var released = false
        private set

    override suspend fun emit(value: T) {
        check(!released) { "Emission after the collector was released" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
