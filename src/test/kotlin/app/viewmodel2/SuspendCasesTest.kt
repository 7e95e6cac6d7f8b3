/*
 * Covers suspend-driven cases in four groups. PathLoader-backed loads post their results or
 * errors, and the left menu toggles hidden items and picks a language. A session settings holder
 * reads a settings JSON block into a SettingsStore. DispatchingSuspendLambda cases 4 and 5 emit a
 * press and its release through EventEmitter. The TestBackend answers the loader paths; the menu
 * runs on the main looper, and the last two groups run inside runBlocking.
 */
package app.viewmodel2

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import app.TestBackend
import app.clock.TimeProvider
import app.interaction.EventEmitter
import app.suspend.DispatchingSuspendLambda
import app.suspend.SessionSettingsHolder
import app.suspend.SettingsStore
import be.evvaria.meridianbet.core.modelui.event.LeftMenuEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ReportResultError

@RunWith(RobolectricTestRunner::class)
class SuspendCasesTest {
    private val server = TestBackend.start(
        """{"data": ["d"],
            "content": {"c": "c"},
            "checkin/update": {"checkedIn": "yes"},
            "notifications/n1/seen": {"seen": "yes"}}"""
    )
    private val service = sportsService()

    @After
    fun stop() = server.stop()

    /**
     * A PathLoader bound to a single backend path.
     */
    private fun loader(path: String) = PathLoader(service, path)

    @Test
    fun eachLoadPostsItsLoaderResult() {
        val models = listOf(
            DataViewModel(loader("data")).also { it.load() }.data to listOf("d"),
            ContentViewModel(loader("content")).also { it.load() }.contentData to mapOf("c" to "c"),
        )
        // Each model's result is awaited in turn and compared with the body served for its path.
        models.forEach { (data, expected) -> assertEquals(expected, data.await().data) }
        // A failed load is posted as its error.
        val missing = DataViewModel(loader("missing")).also { it.load() }
        assertTrue(missing.data.await() is ReportResultError)
    }

    @Test
    fun leftMenuTogglesItemsAndTakesTheLanguagePicked() {
        val menu = LeftMenuViewModel()
        menu.toggleItem("casino")
        // The first toggle hides "casino" and the second shows it again.
        runMainUntil { menu.visibilityUseCase.hiddenItems.value == setOf("casino") }
        menu.toggleItem("casino")
        runMainUntil { menu.visibilityUseCase.hiddenItems.value.isEmpty() }
        menu.onEvent(LeftMenuEvent.OnClickLanguage("sr", "Srpski"))
        // Picking a language sets the menu's locale to its code, "sr".
        runMainUntil { menu.menuEventHandler.locale.value == "sr" }
    }

    @Test
    fun libraryCasesCallTheLibrary(): Unit = runBlocking {
        val store = SettingsStore()
        // The lambda supplies the JSON that updateSettings reads.
        val settings = SessionSettingsHolder(TimeProvider(), store) {
            JSONObject("""{"app_quality": {"sessions_enabled": false, "sampling_rate": 0.5, "session_timeout_seconds": 60}}""")
        }
        settings.updateSettings()
        assertEquals(false, settings.sessionsEnabled())
        // The sampling rate and the timeout come from the JSON; 86400 is not in it.
        assertEquals(listOf(0.5, 60, 86400), store.value!!.run { listOf(samplingRate, sessionTimeoutSeconds, cacheDuration) })

        val source = MutableInteractionSource()
        val seen = mutableListOf<Interaction>()
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is subscribed
        // before anything is emitted.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { source.interactions.collect { seen += it } }
        val press = PressInteraction.Press(Offset.Zero)
        for ((interaction, case) in listOf(press to 4, PressInteraction.Release(press) to 5)) {
            @Suppress("UNCHECKED_CAST")
            (DispatchingSuspendLambda(EventEmitter(source), interaction, null, case) as suspend CoroutineScope.() -> Unit)(this)
        }
        // yield gives the collector a turn on the runBlocking thread to record the emissions.
        yield()
        assertEquals(press, seen[0])
        assertEquals(press, (seen[1] as PressInteraction.Release).press)
        // collect on interactions does not finish by itself, so the collector is cancelled to let
        // runBlocking return.
        collecting.cancel()
    }
}
