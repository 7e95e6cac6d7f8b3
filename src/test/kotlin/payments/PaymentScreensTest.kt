/*
 * Opens HomeActivity on the paysafe, limits or payout screen, each with the JSON data file it
 * names, and drives it by visible text through ScreenText. The tests check the request bodies
 * sent, button enabled states, list contents, dialogs and the stored limit configuration. Every
 * test must call open first, because close uses the lateinit controller and backend. Helpers find
 * a Button by its text across the whole view tree, reach the limits fragment's child dialogs and
 * read the body of the latest request with a given line.
 */
package payments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.CasinoApplication
import app.ScreenText
import app.TestBackend
import androidx.core.view.children
import backend.BackendServer
import be.evvaria.meridianbet.ui.HomeActivity
import countdown.CountdownDialog
import fi.ExclusionFragment
import fi.PaymentFragment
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
import selection.SelectionDialog
import java.io.File
import java.time.Duration

/** The payments screens, opened from HomeActivity with their README data and driven as a user does. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {
    /**
     * The cast gives access to the app's database for the limit-configuration check.
     */
    private val app = RuntimeEnvironment.getApplication() as CasinoApplication
    private lateinit var backend: BackendServer
    private lateinit var controller: ActivityController<HomeActivity>

    /**
     * data defaults to the screen name, so open("paysafe", "paysafe-viva") shows the same screen
     * with different data.
     */
    private fun open(screen: String, data: String = screen) {
        backend = TestBackend.start(File("stubs/backend/$data.json").readText())
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("screen", screen)).setup()
    }

    @After
    fun close() {
        // Throws UninitializedPropertyAccessException if the test never called open.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
    }

    private fun shows(vararg texts: String) = ScreenText.settle { ScreenText.lines().containsAll(texts.toList()) }

    /**
     * Each step of the sequence is the next level of children, and it ends when a level is empty.
     * Flattening therefore searches breadth-first, and first throws NoSuchElementException if no
     * Button has exactly this text.
     */
    private fun button(text: String) = generateSequence(listOf<View>(controller.get().window.decorView)) { views ->
        views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null }
    }.flatten().filterIsInstance<Button>().first { it.text == text }

    /**
     * The limits fragment's child manager holds the dialogs tagged "limit", "countdown" and
     * "exclusion", as well as the exclusion fragment.
     */
    private fun limits() = controller.get().supportFragmentManager.findFragmentByTag("limits")!!.childFragmentManager

    /**
     * Uses the latest request with that line, so repeated requests are read as they change. A
     * missing request gives index -1, and the list lookup then throws.
     */
    private fun body(request: String) = synchronized(backend.requests) { backend.bodies[backend.requests.lastIndexOf(request)] }

    @Test
    fun paysafeFillsTheFormFromTheCountriesValidatesAndDeletesSavedCards() {
        open("paysafe")
        shows("Hrvatska", "Österreich", "Austria", "Croatia", "Monri **** 2222", "AllSecure **** 3333", "Viva **** 4444", "Bank transfer (2 banks)")
        // A second on, the first allowed country fills the country field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Once filled, the country name appears twice: once in the list and once in the field.
        ScreenText.settle { ScreenText.lines().count { it == "Hrvatska" } == 2 }
        ScreenText.type("Ana Horvat")
        ScreenText.click("Österreich")
        ScreenText.click("Validate")
        // The submit button waits for the answer.
        assertFalse(button("Validate").isEnabled)
        shows("{valid=true}")
        assertTrue(body("POST /payments/validate").contains("\"cardHolder\":\"Ana Horvat\""))
        ScreenText.click("Croatia")
        ScreenText.click("Validate")
        // The second validation sends the newly picked country, which body reads from the latest
        // request.
        ScreenText.settle { body("POST /payments/validate").contains("\"country\":\"Croatia\"") }

        ScreenText.click("Monri **** 2222")
        shows("{deleted=monri}")
        assertEquals("{\"cardId\":\"m2\"}", body("POST /payments/monri/cards/delete"))
        ScreenText.click("AllSecure **** 3333")
        shows("{deleted=allsecure}")
        // The AllSecure delete names the card in its path and sends the provider, account and
        // method ids in its body.
        assertEquals("{\"paymentProviderId\":5,\"paymentAccountId\":6,\"paymentMethodId\":7}", body("POST /payments/secure-cards/a1/delete"))
        ScreenText.click("Viva **** 4444")
        shows("{deleted=viva}")

        for ((field, text) in listOf("Promotion code" to "SPRING", "OIB" to "12345678903", "Phone number" to "+385911111111")) {
            ScreenText.click(field)
            ScreenText.type(text)
        }
        ScreenText.click("Save Unico")
        assertFalse(button("Save Unico").isEnabled)
        shows("{saved=true}")
        assertTrue(button("Save Unico").isEnabled)
        // The phone number was typed, but only the promotion code and OIB go into this body.
        assertEquals("{\"promotionCode\":\"SPRING\",\"oib\":\"12345678903\"}", body("POST /account/unico"))
        // After the save, the test waits for the profile to be fetched again.
        ScreenText.settle { synchronized(backend.requests) { "GET /account/profile" in backend.requests } }
        ScreenText.click("Payment phone numbers")
        assertFalse(button("Payment phone numbers").isEnabled)
        shows("[+385911111111, +385922222222]")

        ScreenText.click("Filter banks")
        ScreenText.type("Zagreb")
        val filter = controller.get().window.decorView.findViewById<View>(be.evvaria.meridianbet.common.R.id.placeholderImage)!!
        // The placeholder image is hidden while filter text is typed and comes back once the
        // filter is cleared.
        assertEquals(View.GONE, filter.visibility)
        ScreenText.click("Clear filter")
        assertEquals(View.VISIBLE, filter.visibility)

        ScreenText.click("Pay by card")
        // Pay by card marks the single PaymentFragment nested inside the screen's fragments as
        // selected.
        assertTrue(controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PaymentFragment>().single().buttonSelected)
    }

    @Test
    fun aDeletedCardLeavesTheListARefusedOneStays() {
        open("paysafe")
        shows("Monri **** 1111", "Monri **** 2222", "AllSecure **** 5555")
        ScreenText.click("Monri **** 2222")
        ScreenText.settle { "Monri **** 2222" !in ScreenText.lines() }
        ScreenText.click("AllSecure **** 5555")
        // The refused deletion shows an error line, and both the kept Monri card and the refused
        // card stay listed.
        ScreenText.settle { ScreenText.lines().any { it.startsWith("Error:") } }
        shows("Monri **** 1111", "AllSecure **** 5555")
    }

    @Test
    fun aVivaCardWithoutItsAddressStaysAndTheScreenSaysWhy() {
        open("paysafe", "paysafe-viva")
        shows("Viva **** 4444")
        ScreenText.click("Viva **** 4444")
        shows("Error: This card can't be deleted here. Please contact customer support.", "Viva **** 4444")
        // Without its address, the Viva card is refused on the device, so no request mentioning
        // viva is ever sent.
        assertTrue(backend.requests.none { it.contains("viva") })
    }

    @Test
    fun limitsAreStoredReadBackSetPickedAndPaused() {
        open("limits")
        shows("Limits in force: timeout, self-exclusion, availability period, pause", "30 days", "7 days")
        // The pause limit read from the data file is stored in the app database; the DAO read runs
        // inside runBlocking.
        assertEquals(true, runBlocking { app.database.limitConfigurationDao.get() }!!.pauseLimit)
        // The chosen limit's widget shows it, and opens the limits again.
        for ((shown, limit, amount) in listOf(Triple("Choose a limit", "Deposit limit", "50"), Triple("Deposit limit", "Loss limit", "0"))) {
            ScreenText.click(shown)
            shows(limit)
            ScreenText.click(limit)
            ScreenText.type(amount)
            ScreenText.click("Set limit")
        }
        // A zero amount clears the field and is not set.
        shows("Deposit limit: 50.0", "Enter an amount")
        // The 20 goes into the cleared field, so the loss limit is set to 20.
        ScreenText.type("20")
        ScreenText.click("Set limit")
        shows("Deposit limit: 50.0\nLoss limit: 20.0")

        // "30 days" opens the exclusion picker, and clearing it brings back the prompt.
        ScreenText.click("30 days")
        ScreenText.click("Clear")
        shows("Choose an option")
        // A saved pick is the one in force, which a clear shows again.
        for (step in listOf("6 months", "Save", "30 days", "Clear")) ScreenText.click(step)
        assertEquals("6 months", (limits().findFragmentByTag("exclusion") as ExclusionFragment).binding.exclusionWidget.text.toString())
        ScreenText.click("Unlimited access")
        shows("UNLIMITED_ACCESS")

        ScreenText.click("Pause 1 min")
        ScreenText.click("Confirm")
        // The one-minute pause opens a countdown starting at 01:00.
        shows("01:00")
        assertTrue(limits().findFragmentByTag("countdown") is CountdownDialog)
        // Moving the clock on 61 seconds, past the minute, makes the countdown dialog close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        ScreenText.settle { limits().findFragmentByTag("countdown") == null }
    }

    @Test
    fun limitsDialogClearKeepsItOpenWithNothingCheckedAndNoLimitChosen() {
        open("limits")
        shows("30 days")
        ScreenText.click("Choose a limit")
        shows("Loss limit")
        ScreenText.click("Loss limit")
        // Picking an item closes the dialog, and the widget then reads "Loss limit".
        ScreenText.settle { limits().findFragmentByTag("limit") == null }
        ScreenText.click("Loss limit")
        shows("Deposit limit")
        val dialog = (limits().findFragmentByTag("limit") as SelectionDialog).dialog as AlertDialog
        // Loss limit is the second entry, so position 1 is checked.
        assertEquals(1, dialog.listView.checkedItemPosition)
        ScreenText.click("Clear")
        shows("Deposit limit", "Loss limit", "Choose a limit")
        assertTrue(dialog.isShowing)
        // -1 is ListView's INVALID_POSITION, which means no item is checked.
        assertEquals(-1, dialog.listView.checkedItemPosition)
    }

    @Test
    fun availabilityDayTapShowsThePickedDay() {
        open("limits")
        shows("Tuesday 10:00-18:00", "Saturday 12:00-22:00")
        ScreenText.click("Saturday 12:00-22:00")
        shows("Day picked: Saturday")
    }

    @Test
    fun payoutBindsItsFieldsPaysOutAKnownTicketAndRefusesAnUnknownOne() {
        open("payout")
        // The IME action between the two typings moves input from the ticket code to the amount,
        // as the "Ticket code: T-100, Amount: 40" line confirms.
        ScreenText.type("T-100")
        ScreenText.ime()
        ScreenText.type("40")
        ScreenText.click("Pay out")
        shows("Ticket code: T-100, Amount: 40", "Paid out 40 EUR", "Barcelona - Real Madrid 1 @ 2.10", "Stake 19.05 EUR")
        // The ticket code goes in the path and only the amount goes in the body.
        assertEquals("{\"amount\":40}", body("POST /payout/retail-ticket/T-100"))
        ScreenText.ime()
        ScreenText.type("T-999")
        ScreenText.click("Pay out")
        // An unknown ticket gets an HTTP 404, which the screen shows as a refusal.
        shows("Refused: HTTP 404 Not Found")
        ScreenText.click("Reset")
        // Reset removes the refusal message from the screen.
        ScreenText.settle { "Refused: HTTP 404 Not Found" !in ScreenText.lines() }
    }
}
