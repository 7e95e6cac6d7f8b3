/*
 * Drives CasinoTaskLambda's numbered task kinds by casting an instance to a two-argument function
 * and invoking it with a receiver and a continuation that ignores its result. Each test then
 * checks what the invoke returned or left behind. The instance is built in two shapes: run puts
 * the kind last, and kindFirst puts it first. Robolectric supplies the main looper that one test
 * idles.
 */
package a30

import app.altano.SuspendTaskHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class CasinoTasksTest {
    /** Runs the task of [kind] with [receiver] and [captured] as a launch body would. */
    @Suppress("UNCHECKED_CAST")
    private fun run(receiver: Any?, captured: Any?, kind: Int, scope: Any? = CoroutineScope(EmptyCoroutineContext)): Any? =
        (CasinoTaskLambda(receiver, captured, null, kind) as Function2<Any?, Continuation<Any?>, Any?>).invoke(scope, Continuation(EmptyCoroutineContext) {})

    @Test
    fun aResultIsPostedAndALongKeptInPreferences() {
        val results = app.viewmodel2.CasinoResultsViewModel()
        run(results, "done", 17)
        // Idling runs whatever work kind 17 left queued on the main looper before the value is
        // read, and the !! fails if nothing has arrived by then.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("done", (results.resultLiveData.value!!.result as result.ReportResultData).data)
        // Kind 18 is built kind-first with 42L as captured and this object as receiver, and the
        // assertion then expects 42L under TaskIds.DEFAULT.
        val preferences = t5.b_2()
        (CasinoTaskLambda(18, 42L, null) as Function2<Any?, Continuation<Any?>, Any?>).invoke(preferences, Continuation(EmptyCoroutineContext) {})
        assertEquals(42L, preferences.a()[app.keys.TaskIds.DEFAULT])
    }

    @Test
    fun aReplacingRunCancelsTheRunningOneAndTakesItsSlot() = runBlocking {
        val ran = CompletableDeferred<Unit>()
        val holder = SuspendTaskHolder { ran.complete(Unit) }
        val old = Job()
        holder.jobReference.set(old)
        // Kind 5 runs on Default with the withContext block's scope as receiver and the holder as
        // captured, and stored is what the invoke returns.
        val stored = withContext(Dispatchers.Default) { run(null, holder, 5, this) }
        // Awaiting ran proves the holder's block really started, not only that a job was stored.
        ran.await()
        // The identity check requires a different job in the slot, not the cancelled one left in
        // place.
        assertTrue(stored == true && old.isCancelled && holder.jobReference.get() !== old)
    }

    @Test
    fun libraryBranchesComputeFromTheirInput() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        fun kindFirst(kind: Int, captured: Any?, receiver: Any?) =
            (CasinoTaskLambda(kind, captured, null) as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, Continuation(EmptyCoroutineContext) {})

        // runInterruptible: the block's value; a cancelled job interrupts the block.
        assertEquals("read", kindFirst(0, { "read" }, this))
        val started = CompletableDeferred<Unit>()
        val blocked = async(Dispatchers.IO) {
            runCatching { kindFirst(0, { started.complete(Unit); Thread.sleep(10_000) }, this) }.exceptionOrNull()
        }
        // Cancelling only after started completes means the block is already inside its sleep when
        // the job is cancelled.
        started.await()
        blocked.cancel()
        assertTrue(blocked.runCatching { await() }.exceptionOrNull() is CancellationException)

        // DataStore: dropWhile data no newer than the start version; the migration runs while a wanted key is missing.
        val start = o5.d_2("s", 0, 5)
        // With start built on 5, the entries built on 3 and 5 are expected to give true, while the
        // one on 6 and g1_2.b give false.
        assertEquals(listOf(true, true, false, false), listOf(o5.d_2("a", 0, 3), o5.d_2("b", 0, 5), o5.d_2("c", 0, 6), o5.g1_2.b).map { kindFirst(10, start, it) })
        val preferences = t5.b_2().apply { d(t5.e_2("x"), 1); d(t5.e_2("y"), 2) }
        // The preferences hold x and y, so {x, z} misses z and expects true, while {x} and the
        // empty set miss nothing and expect false.
        assertEquals(listOf(true, true, false, false), listOf(s5.j_2.a, setOf("x", "z"), setOf("x"), emptySet<String>()).map { kindFirst(15, it, preferences) })

        // The resume side of withContext: the first completion keeps its result, a second one is refused.
        val resumed = mutableListOf<Any?>()
        val coroutine = DispatchedCoroutine(Continuation<Any?>(EmptyCoroutineContext) { resumed += it.getOrNull() }, EmptyCoroutineContext)
        coroutine.q("kept")
        assertEquals("Already resumed", runCatching { coroutine.q("again") }.exceptionOrNull()?.message)
        // Only "dispatched" is expected to reach the delegate: the first call added nothing to
        // resumed, and the decision field is set to 1 through its updater before the third call.
        DispatchedCoroutine.decisionUpdater.set(coroutine, 1)
        coroutine.q("dispatched")
        assertEquals(listOf("dispatched"), resumed)
    }
}
