package app.flow

import app.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Hands on values until limit have gone, then aborts the upstream with owner as the abort's owner. */
class SentinelCollector(
    val counter: Ref.IntRef,
    val downstream: FlowCollector<Any?>,
    val owner: Any,
    val limit: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
        if (++counter.element >= limit) throw AbortFlowException(owner)
    }
}
