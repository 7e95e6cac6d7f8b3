/*
 * Wraps an upstream flow and, on each collect, routes it through one collector wrapper chosen by
 * operatorIndex, which in turn feeds the given collector. Index 0 uses a SentinelCollector, and an
 * AbortFlowException tied to that collection's sentinel ends the collection as a normal return.
 * Index 1 uses CountCollector, and the remaining indexes map to IndexedCollector or
 * MergeCombineCollector with a fixed code.
 */
package app.flow

import app.counting.CountCollector
import app.flow.internal.AbortFlowException
import app.viewmodel2.IndexedCollector
import app.viewmodel2.OffsetCollector as MergeCombineCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OperatorFlow(
    val upstream: Flow<Any?>,
    val operatorIndex: Int
) : Flow<Any?> {
    /**
     * Each call builds a new wrapper, so separate collections of the same OperatorFlow share no
     * collector state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (operatorIndex) {
            0 -> {
                val marker = kotlin.jvm.internal.Ref.IntRef()
                // This is a fresh object per collection, and the catch below compares against it
                // by identity (!==). An abort from a nested or concurrent OperatorFlow carries a
                // different owner, so it is rethrown rather than swallowed.
                val sentinel = Any()
                try {
                    upstream.collect(SentinelCollector(marker, collector, sentinel, 1))
                } catch (aborted: AbortFlowException) {
                    // Only swallow the abort raised for this collection's own sentinel.
                    if (aborted.owner !== sentinel) throw aborted
                }
            }
            1 -> upstream.collect(CountCollector(collector, 3))
            // Indexes 2 through 20 pass index + 9 to IndexedCollector; for example, 5 gives 14.
            2 -> upstream.collect(IndexedCollector(collector, 11))
            3 -> upstream.collect(IndexedCollector(collector, 12))
            4 -> upstream.collect(IndexedCollector(collector, 13))
            5 -> upstream.collect(IndexedCollector(collector, 14))
            6 -> upstream.collect(IndexedCollector(collector, 15))
            7 -> upstream.collect(IndexedCollector(collector, 16))
            8 -> upstream.collect(IndexedCollector(collector, 17))
            9 -> upstream.collect(IndexedCollector(collector, 18))
            10 -> upstream.collect(IndexedCollector(collector, 19))
            11 -> upstream.collect(IndexedCollector(collector, 20))
            12 -> upstream.collect(IndexedCollector(collector, 21))
            13 -> upstream.collect(IndexedCollector(collector, 22))
            14 -> upstream.collect(IndexedCollector(collector, 23))
            15 -> upstream.collect(IndexedCollector(collector, 24))
            16 -> upstream.collect(IndexedCollector(collector, 25))
            17 -> upstream.collect(IndexedCollector(collector, 26))
            18 -> upstream.collect(IndexedCollector(collector, 27))
            19 -> upstream.collect(IndexedCollector(collector, 28))
            20 -> upstream.collect(IndexedCollector(collector, 29))
            // Indexes 21 through 28 pass index − 21; for example, 24 gives 3. Every other value,
            // including negatives, falls to the else branch with 8.
            21 -> upstream.collect(MergeCombineCollector(collector, 0))
            22 -> upstream.collect(MergeCombineCollector(collector, 1))
            23 -> upstream.collect(MergeCombineCollector(collector, 2))
            24 -> upstream.collect(MergeCombineCollector(collector, 3))
            25 -> upstream.collect(MergeCombineCollector(collector, 4))
            26 -> upstream.collect(MergeCombineCollector(collector, 5))
            27 -> upstream.collect(MergeCombineCollector(collector, 6))
            28 -> upstream.collect(MergeCombineCollector(collector, 7))
            else -> upstream.collect(MergeCombineCollector(collector, 8))
        }
    }
}
