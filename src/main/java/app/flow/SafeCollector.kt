/*
 * Runs a suspending action inside a SafeCollectorScope built from the current coroutine context,
 * then runs the action of a chained SafeCollector downstream, while emit forwards values
 * unchanged.
 */
package app.flow

import app.flow.internal.SafeCollectorScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SafeCollector<T>(
    val downstream: FlowCollector<T>,
    val action: suspend SafeCollectorScope<T>.() -> Unit
) : FlowCollector<T> {
    suspend fun collectSafely() {
        val scope = SafeCollectorScope(downstream, coroutineContext)
        try {
            scope.action()
        } catch (failure: Throwable) {
            // releaseIntercepted is called on both the failing and the normal path, each time
            // before anything else proceeds.
            scope.releaseIntercepted()
            throw failure
        }
        scope.releaseIntercepted()
        // Chained collectors run their own action after this one.
        if (downstream is SafeCollector<*>) {
            downstream.collectSafely()
        }
    }

    override suspend fun emit(value: T) {
        downstream.emit(value)
    }
}
