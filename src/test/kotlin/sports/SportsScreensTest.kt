package sports

import android.content.Intent
import android.os.Looper
import android.view.View
import app.CasinoApplication
import app.ScreenText
import app.TestBackend
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.room.model.SportModel
import be.evvaria.meridianbet.ui.HomeActivity
import com.google.android.gms.internal.measurement.m4_2
import config.AppSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SportsScreensTest {
    private var backend = TestBackend.start("{}")
    private var controller: ActivityController<HomeActivity>? = null
    private val database get() = (RuntimeEnvironment.getApplication() as CasinoApplication).database

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
        AppSettings.variant = 0
        m4_2.livePolling = false
    }

    /** HomeActivity showing [screen], over the screen's backend data less the [missing] entries. */
    private fun open(screen: String, vararg missing: String): HomeActivity {
        backend.stop()
        var data = File("stubs/backend/$screen.json").readText()
        missing.forEach { entry -> data = data.replace("\"$entry\"", "\"none/$entry\"") }
        backend = TestBackend.start(data)
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("screen", screen)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /** The lines shown, a text of several lines one line each. */
    private fun lines() = ScreenText.lines().flatMap { it.lines() }

    private fun shows(vararg texts: String) = ScreenText.settle { lines().containsAll(texts.toList()) }

    private fun query(sql: String) = database.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getString(0) }

    @Test
    fun liveSyncsTheStoredSportsAndEventsAndLoadsATappedEvent() {
        runBlocking { database.sportsDao.insert(listOf(SportModel(9, "Darts", 1, 9, 9, true, true, true, false, false, 1))) }
        // A stored total-goals filter is no option before a sport is picked: the first filter is taken.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("preferences32", 0)
        preferences.edit().putInt("SELECTED_LIVE_FILTER", 5).commit()
        val activity = open("live")
        shows("Football", "Tennis", "Top leagues by time")
        assertTrue("Darts" !in lines())
        assertEquals(1, preferences.getInt("SELECTED_LIVE_FILTER", 5))
        // The backend's settings turn live polling on.
        val live = activity.supportFragmentManager.fragments.filterIsInstance<live.LiveFragment>().single().liveViewModel()
        ScreenText.settle { live.liveEventsJob?.isActive == true }

        // The sport's events are stored as the list gives them (1:0), then the live feed's change updates the row.
        ScreenText.click("Football")
        shows("Alpha - Beta 2:0", "Gamma - Delta 0:0")
        assertEquals("Alpha - Beta", query("SELECT name FROM bet_radar WHERE betRadarId = 70"))
        ScreenText.click("Alpha - Beta 2:0")
        shows("Alpha 1.80", "Alpha - Beta, Saturday 18:00", "Premier League", "Bet builder on Alpha - Beta", "Refreshed 18:42")
        assertEquals("3", query("SELECT COUNT(*) FROM outcome"))
        ScreenText.click("Stream")
        shows("https://stream.example/7", "https://stream.example/7/stats")

        ScreenText.click("Top leagues by time")
        shows("Earliest first", "Z to A")
        ScreenText.click("Z to A")
        ScreenText.settle { "Earliest first" !in lines() && "Z to A" in lines() }
        assertEquals(103, live.selectedFilterId)
        // The date mode asks for the sport's whole offer, which the backend lacks; a picked date asks for its offer,
        // which the live list does not take for the live sport.
        ScreenText.click("date")
        shows("Error: HTTP 404 Not Found")
        ScreenText.click("Tomorrow")
        shows("Football, Tomorrow's offer")
        assertTrue("GET /sports/1/Tomorrow" in backend.requests)
        assertEquals("Football", query("SELECT name FROM sport WHERE id = 1"))
        // A row without an away team opens its league on the leagues screen.
        ScreenText.click("Premier League winner")
        shows("Premier League 2026/27")
    }

    @Test
    fun liveShowsTheErrorAndTheEmptyStateWithoutLiveSports() {
        open("live", "sports/live")
        shows("Error: HTTP 404 Not Found", "No live sports right now.")
    }

    @Test
    fun leaguesOfARegionThenALeaguesEventsAndStandings() {
        val clear = open("leagues").findViewById<View>(R.id.clearButton)!!
        // The last row of a list longer than the window is laid out too.
        shows("England", "Spain", "Uruguay")
        assertFalse(clear.isShown)
        // Text typed before a region's leagues load finds them.
        ScreenText.type("cham")
        assertTrue(clear.isShown)
        ScreenText.click("England")
        shows("Premier League", "Alpha - Beta", "Epsilon - Zeta", "England: Alpha 30 pts")
        ScreenText.settle { lines().count { it == "Championship" } == 2 }
        assertEquals("30", query("SELECT COUNT(*) FROM region"))
        assertEquals("2", query("SELECT COUNT(*) FROM league"))
        // Another region shows only its own leagues and events, and the kept text no longer finds England's.
        ScreenText.click("Spain")
        shows("La Liga", "Kappa - Lambda", "Spain: Kappa 25 pts")
        assertTrue(lines().none { it in listOf("Premier League", "Championship", "Alpha - Beta") })
        ScreenText.click("Clear")
        assertFalse(clear.isShown)
        assertEquals(-1L, (clear.rootView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.resultsList)!!.adapter as leagues.LeagueAdapter).selectedId)
        // An event of the league's listing opens on the live screen with its league.
        ScreenText.click("England")
        shows("Premier League")
        ScreenText.click("Premier League")
        shows("Premier League: Alpha - Beta", "1. Alpha 30 pts", "Premier League 2026/27")
        ScreenText.click("Premier League: Alpha - Beta")
        shows("Alpha - Beta, Saturday 18:00", "Premier League")
    }

    @Test
    fun liveStaysUpWhenASportsSyncFails() {
        val crashes = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            open("live")
            shows("Tennis")
            ScreenText.click("Tennis")
            ScreenText.settle { "GET /sports/2/events" in backend.requests }
            Thread.sleep(500)
            shows("Error: HTTP 404 Not Found")
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun sportsMenuSearchesHidesASectionAndPicksALanguage() {
        open("sports")
        shows("Football", "Tennis", "Table tennis")
        ScreenText.click("Srpski")
        shows("Language: sr")
        ScreenText.type("tennis")
        ScreenText.settle { "Football" !in lines() && "Table tennis" in lines() }
        shows("Tennis: Alpha - Beta", "Table tennis: Gamma - Delta")
        ScreenText.click("Sports")
        ScreenText.settle { "Tennis" !in lines() }
        // An antepost result opens its league.
        ScreenText.click("Tennis: Wimbledon winner")
        shows("Wimbledon 2026")
    }

    @Test
    fun virtualsRoundsStoredResultsAndTheRace() {
        open("virtuals")
        shows("Lucky Six round 12", "Lucky Six draw 12: 4 8 15 16 23 42")
        ScreenText.click("Lucky Six round 12")
        shows("First ball over 24.5: 1.90", "Next: Lucky Six round 13", "Lucky Six round 12: 35 balls")
        ScreenText.settle { lines().count { it == "Virtual Horses" } == 2 }
        ScreenText.click("Race")
        shows("90", "Race R7: 3 1 5")
        assertEquals("[\"3\",\"1\",\"5\"]", query("SELECT raceOrder FROM virtual_racing_results"))
    }
}
