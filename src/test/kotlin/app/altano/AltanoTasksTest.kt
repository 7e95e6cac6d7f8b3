/*
 * Robolectric tests that drive the app's Room-backed repository watches and several
 * DispatchingSuspendLambda kinds: each builds real or fake collaborators, invokes the lambda as a
 * suspend function and checks the state it leaves behind. All tests share the application's
 * database through db. write sends SQL through Room, and start invokes a lambda with one argument
 * that defaults to the calling scope. The frames clock supplies frame times, so Compose animations
 * finish inside runBlocking without real delays. Global state these tests touch, the subscriber
 * registry and the main looper, is cleared or drained at the end of the test that uses it.
 */
package app.altano

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi
import animation.FloatAnimator
import coroutine.CoroutineContextHolder
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.yield
import overlay.OverlayAnimator
import overlay.OverlayController
import registry.SubscriberRegistry
import sessions.LocalSettings
import sessions.SessionData
import sessions.SessionGenerator
import sessions.SessionPublisher
import sessions.SessionRepository
import sessions.SessionSource
import sessions.SessionStore
import sessions.SessionsApp
import sessions.SessionsSettings
import sessions.SessionsStarter
import storage.SerialActor
import storage.StoreCore
import storage.StoreMessage
import subscribers.SessionSubscriber
import subscribers.SubscriberEntry
import tasks.TaskInput
import app.clock.TimeProvider
import java.io.IOException
import kotlin.coroutines.Continuation
import android.os.Looper
import java.time.Duration
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import app.CasinoApplication
import app.ScreenText
import casino.CasinoSectionsRepository
import events.SelectionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import refresh.RefreshState
import repository.MyAccountRepository
import repository.PaymentCountRepository
import repository.SportRepository
import repository.VirtualGamesRepository
import result.ReportResultData
import result.ReportResultError
import screens.EventScreen

@RunWith(RobolectricTestRunner::class)
class AltanoTasksTest {
    private val app = RuntimeEnvironment.getApplication() as CasinoApplication
    private val db = app.database

    /**
     * Casts the lambda to a one-argument suspend function and calls it. With no explicit argument
     * the receiving CoroutineScope is passed; callers pass another object, such as a
     * CoroutineContextHolder, when a kind expects one.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.start(lambda: DispatchingSuspendLambda, first: Any? = this) =
        (lambda as suspend (Any?) -> Any?).invoke(first)

    /**
     * Runs one statement on a writable connection inside a transaction through Room, so Room's
     * change tracking sees the table change and the watches query again.
     */
    private suspend fun write(sql: String) = performSuspending(db, false, true) { it.execSQL(sql) }

    @Test
    fun eachTableWatchGivesItsRowsAgainWhenTheTableChanges(): Unit = runBlocking {
        // Each watch is paired with the tail of an INSERT that adds exactly one row to its own
        // table, so every list is expected to grow from empty to one row.
        val watches = listOf<Pair<Flow<Any?>, String>>(
            MyAccountRepository(db.myAccountDao).watch() to "my_account (id) VALUES (1)",
            PaymentCountRepository(db.paymentCountDao).watch() to "payment_count (id) VALUES (1)",
            SportRepository(db.sportsDao).watch() to "sport VALUES (1, 'Football', 0, 0, 0, 0, 0, 0, 0, 0, 0)",
            VirtualGamesRepository(db.virtualGamesDao).watch() to
                "virtual_games (id, images, casinoProviderId, sectionId, casinoPageId) VALUES (1, '[]', 1, 1, 1)",
        )
        for ((watch, row) in watches) {
            // An unlimited channel lets the collector send each result without waiting for the
            // test to receive it, and keeps the results in emission order.
            val seen = Channel<ReportResultData>(Channel.UNLIMITED)
            // Every emission is cast to ReportResultData, so these watches are expected to emit no
            // other result type while their table exists.
            val job = launch(Dispatchers.IO) { watch.collect { seen.send(it as ReportResultData) } }
            var first = withTimeout(5000) { seen.receive() }
            // The account watch alone gives no loading result first.
            if (!row.startsWith("my_account")) first = seen.receive().also { assertTrue(first.loading) }
            // The table starts empty, so the first result that is not a loading one must carry an
            // empty list.
            assertEquals(emptyList<Any>(), first.data)
            write("INSERT INTO $row")
            assertEquals(1, (withTimeout(5000) { seen.receive() }.data as List<*>).size)
            // Cancelling stops this collector before the next watch starts, so a later insert
            // can't reach an earlier channel.
            job.cancel()
        }
    }

    @Test
    fun aFailingWatchEndsWithItsErrorOrFallback(): Unit = runBlocking(Dispatchers.IO) {
        // Dropping both tables makes their queries fail. toList returns only if each watch
        // completes after the failure; the sport watch is expected to end with an empty data list
        // instead of an error.
        write("DROP TABLE casino_sections")
        write("DROP TABLE sport")
        val sections = CasinoSectionsRepository(CasinoSectionsRepository.Local(db.casinoSectionsDao)).watch().toList()
        assertTrue(sections.last() is ReportResultError)
        assertEquals(emptyList<Any>(), (SportRepository(db.sportsDao).watch().toList().last() as ReportResultData).data)
    }

    /** A frame clock whose frames come at once, 16 ms apart. */
    private val frames = object : MonotonicFrameClock {
        var time = 0L
        // Each call reports the counter's frame time and then advances it: 0 ns, then 16 000 000,
        // then 32 000 000. A 100 ms tween therefore ends after a handful of calls with no real
        // waiting.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * time++)
    }

    @Test
    fun refreshEndsThenSelectionAndScrollHappen() {
        // The clock sits in the coroutine context because Compose animations look for a
        // MonotonicFrameClock there.
        runBlocking(frames) {
            val visible = mutableStateOf(true)
            var ended = false
            // The offset starts at 120 and the indicator is visible. finish returns a Job, and
            // joining it waits for the offset to reach 0, the indicator to hide and the callback
            // to run.
            val refresh = RefreshState(RefreshState.OffsetAnimator(120f), RefreshState.Indicator(visible))
            refresh.finish(this) { ended = true }.join()
            assertEquals(0f, refresh.offsetAnimator.offset)
            assertFalse(visible.value)
            assertTrue(ended)

            var selected: Any? = null
            val screen = object : EventScreen {
                override fun controller() = object : EventScreen.SelectionController {
                    override fun select(selection: Any?) {
                        selected = selection
                    }
                }
            }
            // Kind 29 takes the screen and the event, and the event's text is expected to arrive
            // in select.
            start(DispatchingSuspendLambda(screen, SelectionEvent("over 2.5"), null, 29))
            assertEquals("over 2.5", selected)
        }

        // The scroll part runs on the main looper outside runBlocking, since it needs a composed
        // activity; setup takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val list = LazyListState()
        activity.setContent { LazyColumn(state = list) { items(100) { BasicText("row $it") } } }
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.Main).launch(block = DispatchingSuspendLambda(list, mutableStateOf(40), null, 28) as suspend CoroutineScope.() -> Unit)
        // Checking both the list state and the rendered text makes sure the scroll reached the
        // composed screen, not only the state.
        ScreenText.settle { list.firstVisibleItemIndex == 40 && "row 40" in ScreenText.lines() }
        // Compose's UI dispatcher is shared by the tests: the activity goes and its queued work runs.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun libraryCasesCallTheLibrary(): Unit = runBlocking(frames) {
        // A shared flow's collection (kind 0) and a task in a child scope (kind 3).
        val shared = MutableSharedFlow<Any?>()
        val got = mutableListOf<Any?>()
        // The collector must be subscribed before emit, because a shared flow without replay drops
        // what it emits while no one collects. The yields on either side of emit first let it
        // subscribe, then let it run.
        val awaiting = launch(block = DispatchingSuspendLambda(shared, FlowCollector<Any?> { got += it }, null, 0) as suspend CoroutineScope.() -> Unit)
        yield()
        shared.emit("tick")
        yield()
        assertEquals(listOf("tick"), got)
        // Collecting a shared flow never completes, so the job is cancelled by hand.
        awaiting.cancel()
        var worker: String? = null
        // Kind 3 gets a CoroutineContextHolder instead of the scope. The task is expected to run
        // on Dispatchers.IO, whose worker threads have names starting with DefaultDispatcher.
        start(DispatchingSuspendLambda(3, TaskInput { worker = Thread.currentThread().name }, null), CoroutineContextHolder(Dispatchers.IO))
        assertTrue(worker!!.startsWith("DefaultDispatcher"))

        // The overlay shows and hides with its animations (kinds 22, 18 and 23).
        val overlay = OverlayAnimator(FloatAnimator(Animatable(0f)), tween(100), tween(100))
        val controller = OverlayController(overlay).also { it.start(this) }
        yield()
        controller.eventSource.flow.emit(true)
        // Each loop yields so the animation's frames can run; the timeout ends the test if the
        // value never reaches 1.
        withTimeout(5000) { while (overlay.animator.animatable.value < 1f) yield() }
        controller.eventSource.flow.emit(false)
        withTimeout(5000) { while (overlay.animator.animatable.value > 0f) yield() }
        // runBlocking waits for its children, and the controller's collection would otherwise keep
        // it open.
        coroutineContext.cancelChildren()

        // DataStore: migrations in the init step (kinds 24, 26), a wrapped call (25), the actor's loop (27).
        val migration = object : DataMigration<Any?> {
            var cleaned = false
            override suspend fun shouldMigrate(currentData: Any?) = currentData == 1
            override suspend fun migrate(currentData: Any?): Any? = 2
            override suspend fun cleanUp() { cleaned = true }
        }
        // The store starts at 1 with one kind-24 init step holding the migration. Running kind 26
        // is expected to apply it, turning 1 into 2, and to call cleanUp.
        val core = StoreCore(1, listOf(DispatchingSuspendLambda(24, listOf(migration), null) as suspend (InitializerApi<Any?>) -> Unit))
        start(DispatchingSuspendLambda(26, core, null))
        assertEquals(2, core.value)
        assertTrue(migration.cleaned)
        val wrapped: suspend (Any?) -> Any? = { "read $it" }
        // The call's argument is null, yet the result is read a, so the wrapped function receives
        // the message's value. The cast to Function2 matches a one-argument suspend function plus
        // its continuation.
        assertEquals("read a", (DispatchingSuspendLambda(wrapped as Function2<*, *, *>, StoreMessage("a"), null) as suspend (Any?) -> Any?)(null))
        val handled = mutableListOf<Any?>()
        val actor = SerialActor(this) { handled += it }
        actor.offer("m1")
        actor.offer("m2")
        withTimeout(5000) { while (handled.size < 2) yield() }
        assertEquals(listOf("m1", "m2"), handled)
        assertEquals(0, actor.counter.count.get())

        // Firebase Sessions: start-up registers its listener (kind 20); a failed foreground update falls back (kind 21).
        val changes = mutableListOf<SessionSource>()
        // The registry is a shared singleton, so this subscriber is removed again at the end of
        // the test.
        SubscriberRegistry.INSTANCE.subscribers["crashlytics"] = SubscriberEntry(object : SessionSubscriber {
            override fun isEnabled() = true
            override fun onSessionChanged(sessionId: String, source: SessionSource) { changes += source }
        })
        val sessionsApp = SessionsApp()
        start(DispatchingSuspendLambda(SessionsStarter(SessionsSettings(LocalSettings(null), LocalSettings(true)), sessionsApp), null, null, 20))
        assertEquals(1, sessionsApp.lifecycleListeners.size)
        val old = SessionData(SessionGenerator().generate(null), 0L, null)
        val failing = object : SessionStore(old) {
            override fun update(transform: suspend (SessionData) -> SessionData, continuation: Continuation<Any?>): Any? = throw IOException("disk full")
        }
        val publisher = SessionPublisher(Dispatchers.Unconfined)
        val repository = SessionRepository(failing, SessionGenerator(), publisher, TimeProvider(), 1000)
        // Although every update of the store fails, kind 21 is expected to move to a new session
        // with index 1, publish it once through the unconfined publisher and report the source
        // FALLBACK to the subscriber.
        start(DispatchingSuspendLambda(repository, old, null, 21))
        assertEquals(1, repository.currentData.details.sessionIndex)
        assertEquals(listOf(repository.currentData.details), publisher.published)
        assertEquals(listOf(SessionSource.FALLBACK), changes)
        SubscriberRegistry.INSTANCE.subscribers.clear()
    }
}
