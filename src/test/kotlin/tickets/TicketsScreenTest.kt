/*
 * Drives the tickets screen of HomeActivity under Robolectric: the backend serves the tickets
 * fixture, the test taps and types through ScreenText steps, then checks the request bodies the
 * backend received and the rows left in the app's database. Backend and activity are built as
 * fields, so each test gets a fresh pair. stop tears them down in order: the activity first, then
 * the main looper is idled so work posted during destroy runs while the backend still answers, and
 * only then the backend stops.
 */
package tickets

import android.content.Intent
import android.os.Looper
import app.CasinoApplication
import app.ScreenText
import app.TestBackend
import be.evvaria.meridianbet.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TicketsScreenTest {
    private val backend = TestBackend.start(File("stubs/backend/tickets.json").readText())
    private val app = RuntimeEnvironment.getApplication() as CasinoApplication
    private val controller = Robolectric.buildActivity(
        HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("screen", "tickets")
    ).setup()

    @After
    fun stop() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
    }

    /**
     * Runs the steps in the given order, then waits until shown appears as one whole line of the
     * screen.
     */
    private fun steps(vararg steps: String, shown: String) {
        steps.forEach { ScreenText.step(it) }
        ScreenText.settle { shown in ScreenText.lines() }
    }

    /**
     * Gives the body of the first request with this path; a path never requested gives index -1
     * and the lookup fails.
     */
    private fun sent(path: String) = backend.bodies[backend.requests.indexOf(path)]

    @Test
    fun ticketsAreStoredListedOpenedExpandedTheirEarlyPayoutsTappedAndTheirCashOutDeleted() {
        // The list has to finish loading before any ticket can be tapped.
        ScreenText.settle { ScreenText.lines().containsAll(listOf("1001", "1002")) }
        steps("click:1001", shown = "Ticket 1001")
        steps("click:Ticket 1001", shown = "Early payout 15.50")
        steps("click:Early payout 15.50", shown = "Early payout event 1001")
        steps("click:Early payout pages", shown = "Page: ticket 1001, 15.50")
        steps("click:Early payout streams", shown = "Stream: ticket 1001, 15.50")
        steps("click:Boost", shown = "Bet boost added")
        assertEquals("""["b1"]""", sent("POST /tickets/1001/bet-boost"))
        // Another ticket shows collapsed; opening a ticket's options closes the open ticket's details.
        steps("click:1002", shown = "Ticket 1002")
        // Opening a ticket shows only its header, so its stake stays hidden until the header is
        // tapped.
        assertFalse("Stake 5.00" in ScreenText.lines())
        steps("click:Ticket 1002", shown = "Stake 5.00")
        // Expanding ticket 1002 leaves none of ticket 1001's early payout lines on screen.
        assertFalse(ScreenText.lines().any { it.startsWith("Early payout") })
        steps("click:Options", "click:Delete automatic cash-out", shown = "Automatic cash-out deleted")
        assertFalse("Stake 5.00" in ScreenText.lines())
        // The body is compared as an exact string, so field order and the quoted ticket id both
        // matter.
        assertEquals("""{"ticketId":"1001","fromTicket":false}""", sent("POST /cashout/auto/delete"))

        steps("click:Ticket code", "type:SHARE7", "click:Open shared ticket", shown = "Ticket 1007")
        steps("click:Ticket 1007", shown = "Stake 2.00")
        // The code field is not tapped again here, so NONE goes into the field that is already
        // showing.
        steps("type:NONE", "click:Open shared ticket", shown = "Ticket not found")
        steps("click:Virtual", shown = "3001")
        steps("click:Bet builder tickets", shown = "No tickets")
        // Walks the cursor until moveToNext is false, so an empty table gives an empty list; use
        // closes the cursor.
        fun ids(table: String) = app.database.openHelper.readableDatabase.query("SELECT id FROM $table ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
        }
        // The shared ticket 1007 and the virtual ticket 3001 are stored too, while the empty bet
        // builder list adds no row.
        assertEquals(listOf(1001L, 1002L, 1007L, 3001L), ids("ticket"))
        // Each opened ticket is kept for the ticket analytics.
        assertEquals(listOf(1001L, 1002L, 1007L), ids("oracle_ticket_analytics"))
    }
}
