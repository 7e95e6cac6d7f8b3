/*
 * Opens HomeActivity on the betslip screen with the betslip data file and drives it through
 * ScreenText. The tests check that bet-builder data is loaded, that picks are recalculated, what a
 * system bet sends, and how fast codes are looked up. JUnit builds a fresh instance for every
 * test, so the field initializers start a new backend and activity each time. The After method
 * destroys the activity, drains the main looper and then stops the backend. The sent helper pairs
 * recorded request bodies with request lines by index.
 */
package betslip

import android.content.Intent
import android.os.Looper
import app.ScreenText
import app.TestBackend
import be.evvaria.meridianbet.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BetSlipScreenTest {
    private val backend = TestBackend.start(File("stubs/backend/betslip.json").readText())
    private val controller = Robolectric.buildActivity(
        HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("screen", "betslip")
    ).setup()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        // Drains work still queued on the main looper before the backend stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
    }

    /** Runs the user's steps, then the app until [shown] is on the screen. */
    private fun steps(vararg steps: String, shown: String) {
        steps.forEach { ScreenText.step(it) }
        ScreenText.settle { shown in ScreenText.lines() }
    }

    /**
     * Assumes bodies and requests line up index by index. It returns the body of every request
     * whose line equals path, in the order sent.
     */
    private fun sent(path: String) = backend.bodies.filterIndexed { i, _ -> backend.requests[i] == path }

    @Test
    fun betBuilderDataIsLoadedAndShown() {
        // The expected line is the printed form of the loaded map of event and markets.
        ScreenText.settle { "{event=Arsenal - Chelsea, markets=[Match result, Total goals, Both teams to score]}" in ScreenText.lines() }
        assertTrue("GET /pelladex" in backend.requests)
    }

    @Test
    fun betBuilderFollowsThePicksSystemBetSendsItsStakesShowsItsTicketAndFastCodesAreLookedUp() {
        ScreenText.settle { "Both teams score" in ScreenText.lines() }
        // Arsenal alone gives 1.80. Adding Over 2.5 gives 1.80 × 2.10 = 3.78. Tapping Arsenal
        // again removes it and leaves 2.10. Removing Over 2.5 inside the builder leaves 0
        // selections at 0.00.
        steps("click:Arsenal to win", shown = "Bet builder: 1 selections, 1.80")
        steps("click:Over 2.5 goals", shown = "Bet builder: 2 selections, 3.78")
        steps("click:Arsenal to win", shown = "Bet builder: 1 selections, 2.10")
        steps("click:Bet builder: 1 selections, 2.10", "click:Remove Over 2.5 goals", shown = "Bet builder: 0 selections, 0.00")
        // Each of the four pick changes sent one calculate request, the last removal included.
        assertEquals(4, sent("POST /pelladex/calculate").size)

        // With no stake typed the play tap sends nothing; stakes come from the keypad and the amount field.
        steps("click:Play", "click:1-2, 1-3", "click:2-3", "click:Stake 1", "click:2", "click:,", "click:5", "click:Stake 2",
            "click:4", "click:Amount", "type:10", "click:Play", "click:Combinations", shown = "1-2\n1-3")
        ScreenText.settle { "Ticket 2001 placed" in ScreenText.lines() }
        assertEquals(listOf("""{"selectedSystem":"2/3","systemsInSystemAmount":{"1-2, 1-3":2.5,"2-3":4.0},"amount":10.0}"""),
            sent("POST /betslip/system"))

        steps("click:Fast code", "type:AB12", "click:Submit code", shown = "Code AB12 found")
        // An empty code still triggers a lookup, with an empty path segment, and the reply is
        // shown with the empty code between two spaces.
        steps("type:", "click:Submit code", shown = "Code  unknown")
        assertTrue(backend.requests.containsAll(listOf("GET /lookup/AB12", "GET /lookup/")))
    }
}
