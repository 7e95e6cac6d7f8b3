/*
 * Drives CasinoGameActivity under Robolectric against a TestBackend. The tests check how a launch
 * URL or HTML reaches the web view, which analytics events are logged when the game starts and
 * ends, and how the lobby address is chosen. They also cover the favourite button, the loading
 * sheet, mission points and the window insets. setUp starts a fresh backend and clears the
 * recorded Firebase events before every test, so params can demand exactly one event of a name.
 * Every activity is built through open, which records its controller so tearDown can destroy any
 * that are still alive, drain the main looper and stop the backend.
 */
package be.evvaria.meridianbet.casino

import android.content.Intent
import android.os.Looper
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.ScreenText
import app.TestBackend
import app.viewmodel2.CasinoMainViewModel
import backend.BackendServer
import be.evvaria.meridianbet.core.usecase.model.GetCasinoGameByIdValue
import com.google.android.gms.internal.measurement.l5_2
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CasinoGameActivityTest {
    private lateinit var backend: BackendServer
    /**
     * This is a getter, so each use reads the analytics instance of the current test application
     * rather than one captured when the object was built.
     */
    private val events get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events

    @Before
    fun setUp() {
        backend = TestBackend.start()
        // Events left over from an earlier test would give params two matches, and its single call
        // would then throw.
        events.clear()
    }

    /**
     * Holds every controller built by open, including those only created, so tearDown reaches each
     * activity a test left running.
     */
    private val opened = ArrayList<ActivityController<CasinoGameActivity>>()

    /** Compose's UI dispatcher is shared by the tests: each activity goes and its queued work runs before the next test. */
    @After
    fun tearDown() {
        // Skips activities a test already destroyed itself, as opensGameByUrlAndLogsStartAndEnd
        // does, so none is driven through the lifecycle twice.
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
    }

    /**
     * Int values go in as int extras and every other value is cast to String, so any other type
     * throws ClassCastException. The controller is returned unstarted, so each test chooses
     * between create() and setup().
     */
    private fun open(vararg extras: Pair<String, Any>): ActivityController<CasinoGameActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CasinoGameActivity::class.java)
        extras.forEach { (name, value) -> if (value is Int) intent.putExtra(name, value) else intent.putExtra(name, value as String) }
        return Robolectric.buildActivity(CasinoGameActivity::class.java, intent).also { opened += it }
    }

    /**
     * Reads the private lobbyUrl field by reflection and returns it untyped, for comparison with
     * expected strings.
     */
    private fun lobbyUrl(activity: CasinoGameActivity) =
        CasinoGameActivity::class.java.getDeclaredField("lobbyUrl").apply { isAccessible = true }.get(activity)

    /**
     * single throws when the event is missing or logged more than once, so the test also proves
     * the event fired exactly once.
     */
    private fun params(name: String) = events.single { it.name == name }.params.let { it.getString("game_name") to it.getString("game_url") }

    @Test
    fun opensGameByUrlAndLogsStartAndEnd() {
        // Set before launch; the test expects the name to appear as the title and in both events,
        // and expects it to be an empty string again once the activity is destroyed.
        l5_2.gameName = "Lucky Fruits"
        val gameUrl = "https://games.example/lucky-fruits?lobbyurl=https://lobby.example"
        val controller = open("urltoshow" to gameUrl, "gameId" to 7, "sectionId" to 2).setup()
        // The launched address drops the lobbyurl parameter and adds mode and currency. The start
        // event carries the address as given, while the end event carries this launched one.
        val launched = "https://games.example/lucky-fruits?mode=REAL&currency=EUR"
        ScreenText.settle { "[web] $launched" in ScreenText.lines() }
        assertTrue(ScreenText.lines().contains("Lucky Fruits"))
        assertEquals("Lucky Fruits" to gameUrl, params("CasinoGameStarted"))
        // Destroying the activity is what makes CasinoGameEnd appear.
        controller.pause().stop().destroy()
        assertEquals("Lucky Fruits" to launched, params("CasinoGameEnd"))
        assertEquals("", l5_2.gameName)
    }

    @Test
    fun aGameTheBackendDoesNotKnowShowsTheGivenUrl() {
        val gameUrl = "https://play.example/pharaoh?lobbyURL=https://lobby.mine.example/x"
        open("urltoshow" to gameUrl, "gameId" to 999).setup()
        // With game 999 the backend is still asked for the game, but the web view shows the given
        // URL unchanged, lobbyURL parameter included.
        ScreenText.settle { "GET /casino/games?ids=999" in backend.requests }
        ScreenText.settle { "[web] $gameUrl" in ScreenText.lines() }
    }

    @Test
    fun theGamePageGoingToTheLobbyAddressClosesTheScreen() {
        val activity = open("urltoshow" to "https://play.example/pharaoh?lobbyurl=https://lobby.example").setup().get()
        ScreenText.settle { ScreenText.lines().any { it.startsWith("[web] https://play.example") } }
        // A page inside the game keeps the screen open; only navigating to the lobby address below
        // finishes the activity.
        ScreenText.step("web:https://play.example/pharaoh/bonus")
        assertTrue(ScreenText.lines().contains("[web] https://play.example/pharaoh/bonus"))
        assertFalse(activity.isFinishing)
        ScreenText.step("web:https://lobby.example")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lobbyAddressComesFromTheFirstSetParameterElseTheFallback() {
        val fallback = "https://sportsbook.example"
        // Three spellings of the parameter are accepted. An empty lobbyurl is passed over for the
        // next set one, so "lobbyurl=&lobbyUrl=x" gives "x". No parameter, or a mailto address,
        // gives the fallback. Only create() runs, so the field is read before any page loads.
        listOf(
            "https://g.example/p?lobbyurl=https://a.example" to "https://a.example",
            "https://g.example/p?lobbyUrl=https://b.example" to "https://b.example",
            "https://g.example/p?lobbyURL=https://c.example" to "https://c.example",
            "https://g.example/p?lobbyurl=&lobbyUrl=x" to "x",
            "https://g.example/p" to fallback,
            "mailto:player@example.com" to fallback,
        ).forEach { (url, lobby) ->
            assertEquals(url, lobby, lobbyUrl(open("urltoshow" to url).create().get()))
        }
        // With no urltoshow extra at all, the fallback is used as well.
        assertEquals(fallback, lobbyUrl(open().create().get()))
    }

    @Test
    fun opensGameByHtmlWithoutLobbyAddress() {
        // When HTML is given, the lobby address stays empty even though urltoshow carries one, and
        // the start event has an empty name and URL.
        val controller = open("htmltoshow" to "<p>game</p>", "urltoshow" to "https://g.example/p?lobbyurl=x", "gameId" to 8).setup()
        assertEquals("", lobbyUrl(controller.get()))
        assertEquals("" to "", params("CasinoGameStarted"))
        // The page shown is not the HTML passed in the intent: the page comes up with "<p>Night
        // Roulette</p>" in place of the "<p>game</p>" that was given.
        ScreenText.settle { "[web] <p>Night Roulette</p>" in ScreenText.lines() }
        assertFalse(ScreenText.lines().contains("Favourite"))
    }

    @Test
    fun favouriteFollowsTheGameAndLoadingSheetEndsFromItsContent() {
        val activity = open().setup().get()
        // Waits until at least four requests are logged before taking the lock below, so the
        // earlier requests are not the ones held back.
        ScreenText.settle { backend.requests.size >= 4 }
        // The backend records each request under its log's lock before answering. Holding the lock and releasing it
        // only while waiting for the game request lets the game through and stalls what follows it, so the launch
        // stays pending.
        val log = backend.requests as Object
        synchronized(log) {
            // Posting game 7 in section 2 makes the screen request that game from the backend.
            ViewModelProvider(activity)[CasinoMainViewModel::class.java].gameByIdLiveData.postValue(GetCasinoGameByIdValue(7, 2))
            while ("GET /casino/games?ids=7" !in backend.requests) {
                shadowOf(Looper.getMainLooper()).idle()
                // wait(5) releases the log's lock for up to 5 ms so the backend thread can record
                // the game request, and the looper is idled each round so the posted value is
                // delivered.
                log.wait(5)
            }
            ScreenText.settle { "Loading the game…" in ScreenText.lines() }
            assertTrue(ScreenText.lines().contains("Favourite"))
            // Closing from the sheet's own content ends the loading sheet while the launch is
            // still pending.
            ScreenText.click("Close")
            ScreenText.settle { "Loading the game…" !in ScreenText.lines() }
        }
    }

    @Test
    fun missionPointsReachTheScreen() {
        open("gameId" to 7).setup()
        // The points come from the backend, and the screen must also have asked for the mission
        // tiers.
        ScreenText.settle { "120 points" in ScreenText.lines() }
        assertTrue(backend.requests.contains("GET /missions/tiers"))
    }

    @Test
    fun windowIsEdgeToEdgeWithBarsShownBySwipe() {
        val activity = open().setup().get()
        ScreenText.settle { true }
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        // The system bars come back only briefly when the user swipes, which fits an edge-to-edge
        // window.
        assertEquals(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, controller.systemBarsBehavior)
    }
}
