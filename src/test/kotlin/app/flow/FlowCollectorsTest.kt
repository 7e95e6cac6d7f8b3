/*
 * Tests the flow operators behind OperatorFlow and CollectorFlow, together with IndexedEmitFrame
 * and SafeCollector. OperatorFlow and CollectorFlow pick their behaviour by an integer index, so
 * one mixed upstream is run through several indices and the collected lists are compared. The
 * remaining tests drive an emit frame by hand, check that take passes on an abort it did not
 * raise, and check that SafeCollector releases each scope it opens, on both success and failure.
 */
package app.flow

import app.flow.internal.AbortFlowException
import app.flow.internal.SafeCollectorScope
import app.viewmodel2.CollectorFlow
import app.viewmodel2.IndexedCollector
import app.viewmodel2.IndexedEmitFrame
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import result.ReportResult
import result.ReportResultData
import result.ReportResultError

class FlowCollectorsTest {
    private val error = ReportResultError("down")

    @Test
    fun eachOperatorIndexDoesItsJob() = runBlocking {
        // The upstream mixes a plain value, a null, an error result and further values, so the
        // filtering of each branch shows in its output.
        val upstream = flowOf(1, null, error, 4, 5)
        // Index 0 stops after the first value. Index 1 yields only 4 and 5, the values that follow
        // the error.
        assertEquals(listOf(1), OperatorFlow(upstream, 0).toList())
        assertEquals(listOf(4, 5), OperatorFlow(upstream, 1).toList())
        // 2..20 hand every value on as a result; 21 and up also drop nulls. CollectorFlow shifts the same collectors by two.
        val results = listOf(OperatorFlow(upstream, 2), OperatorFlow(upstream, 20), CollectorFlow(upstream, 0), CollectorFlow(upstream, 18))
        val nonNull = listOf(OperatorFlow(upstream, 21), OperatorFlow(upstream, 40), CollectorFlow(upstream, 21), CollectorFlow(upstream, -1))
        // Every collected item must be a ReportResult. Data results are unwrapped to their payload
        // before comparing, and errors are compared as they are.
        for ((flows, expected) in listOf(results to listOf(1, null, error, 4, 5), nonNull to listOf(1, error, 4, 5))) {
            for (flow in flows) {
                val values = flow.toList()
                assertTrue(values.all { it is ReportResult })
                assertEquals(expected, values.map { if (it is ReportResultData) it.data else it })
            }
        }
    }

    /** A collector's emit goes on through whichever of its frames resumes it, and hands nothing more on. */
    @Test
    fun anEmitResumedThroughItsFrameEndsWithoutEmittingAgain() {
        val emitted = ArrayList<Any?>()
        var ended: Result<Any?>? = null
        // Collector index 9 gets a continuation that records how the frame finishes.
        val frame = IndexedEmitFrame(IndexedCollector({ value -> emitted += value }, 9), Continuation(EmptyCoroutineContext) { ended = it })
        // State 1 makes the resumed frame complete the outer continuation with the same Unit
        // result, without calling the collector again.
        frame.state = 1
        frame.resumeWith(Result.success(Unit))
        assertEquals(emptyList<Any?>(), emitted)
        assertEquals(Result.success(Unit), ended)
    }

    @Test
    fun takeRethrowsAnAbortThatIsNotItsOwn() = runBlocking {
        // This abort carries an owner that no operator holds, so take must rethrow this very
        // instance.
        val foreign = AbortFlowException(Any())
        try {
            OperatorFlow(flow { throw foreign }, 0).toList()
            fail()
        } catch (e: AbortFlowException) {
            assertSame(foreign, e)
        }
    }

    @Test
    fun safeCollectorAlwaysReleasesItsScope() = runBlocking {
        val got = ArrayList<Any?>()
        val scopes = ArrayList<SafeCollectorScope<Any?>>()
        // The outer collector passes its values to last, which passes them on to the list together
        // with its own. The chain yields 1 then 2 and opens one scope per collector.
        val last = SafeCollector<Any?>({ got.add(it) }) { scopes.add(this); emit(2) }
        SafeCollector<Any?>(last) { scopes.add(this); emit(1) }.collectSafely()
        assertEquals(listOf(1, 2), got)
        assertTrue(scopes.all { it.released })
        // This block throws after its scope is opened. That third scope must still be released,
        // and the exception must reach the caller unchanged.
        val failing = SafeCollector<Any?>(last) { scopes.add(this); throw IllegalStateException("x") }
        try {
            failing.collectSafely()
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(scopes.last().released)
            assertEquals(3, scopes.size)
        }
    }
}
