package app.counting

import kotlinx.coroutines.flow.FlowCollector

/** Skips the first count values and hands on the rest. */
class CountCollector(val downstream: FlowCollector<Any?>, val count: Int) : FlowCollector<Any?> {
    private var skipped = 0

    override suspend fun emit(value: Any?) {
        if (skipped < count) skipped++ else downstream.emit(value)
    }
}
