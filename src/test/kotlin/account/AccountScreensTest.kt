/*
 * Opens HomeActivity on one account screen at a time, with the backend serving
 * stubs/backend/<screen>.json and the screen name passed as the "screen" extra, then acts as a
 * user through ScreenText. steps runs each step and idles the main looper after it, and shows
 * waits until some shown line equals the text. requests and bodies read what the backend recorded,
 * under the requests list's lock. backend and controller are kept so tearDown can close whatever a
 * test opened.
 */
package account

import android.content.Intent
import android.os.Looper
import app.ScreenText
import app.TestBackend
import backend.BackendServer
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
import org.robolectric.android.controller.ActivityController
import java.io.File
import storage.SecureStorage
import java.time.Duration

/** The account screens as a user opens them on HomeActivity, each over its README data. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private var backend: BackendServer? = null
    private var controller: ActivityController<HomeActivity>? = null

    @After
    fun tearDown() {
        // The activity is destroyed and the looper given a second of pending work before the
        // backend stops, so anything the teardown sends still reaches a running server.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend?.stop()
    }

    private fun open(screen: String): HomeActivity {
        // TestBackend.start also sets the backend.url property, and it runs before the activity is
        // built, so the property is already in place.
        backend = TestBackend.start(File("stubs/backend/$screen.json").readText())
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("screen", screen)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /**
     * Splitting on semicolons means a single step's text cannot itself contain one.
     */
    private fun steps(steps: String) = steps.split(";").forEach { ScreenText.step(it); shadowOf(Looper.getMainLooper()).idle() }

    private fun shows(text: String) = ScreenText.settle { text in ScreenText.lines() }

    /**
     * Entries containing update or expanded-bar are dropped, so checks see only the remaining
     * requests.
     */
    private fun requests() = synchronized(backend!!.requests) { backend!!.requests.filter { !it.contains("update") && !it.contains("expanded-bar") } }

    /**
     * Empty bodies are dropped, so bodies().single() means exactly one recorded request carried a
     * body.
     */
    private fun bodies() = synchronized(backend!!.requests) { backend!!.bodies.filter { it.isNotEmpty() } }

    @Test
    fun signInRefusesAWrongPasswordSavesEachAccountAndSignsInAgainWithASavedOne() {
        open("signin")
        steps("click:User name;type:ana;click:Password;type:wrong;click:Sign in")
        shows("Sign-in failed: HTTP 401 Unauthorized")
        steps("type:pw1;click:Sign in")
        shows("Signed in as Ana")
        steps("click:Sign out")
        shows("Signed out")
        // type replaces a field's whole text, so bo and pw2 overwrite what the two fields showed
        // after sign-out.
        steps("click:ana;type:bo;click:pw1;type:pw2;click:Sign in")
        shows("Signed in as Bo")
        steps("click:Sign out")
        shows("Signed out")
        steps("click:ana")
        shows("Signed in as Ana")
        // The assertion fixes both how many lines read exactly ana or bo and the order they appear
        // in.
        assertEquals(listOf("bo", "ana", "bo"), ScreenText.lines().filter { it == "ana" || it == "bo" })
    }

    @Test
    fun savedAccountsAreReadBackAfterTheKeyIsMadeAgain() {
        open("signin")
        steps("click:User name;type:ana;click:Password;type:pw1;click:Sign in")
        shows("Signed in as Ana")
        controller!!.pause().stop().destroy()
        // As in a new process: the key held in memory is gone.
        SecureStorage::class.java.getDeclaredField("masterKey").apply { isAccessible = true }.set(null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("screen", "signin")
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        shows("ana")
    }

    @Test
    fun notificationsAreMarkedSeenAndCleared() {
        open("notifications")
        shows("Gold Rush")
        shows("[NotificationModel(id=1), NotificationModel(id=2)]")
        steps("click:Welcome bonus;click:Night Roulette")
        // The seen mark and the state change are sent side by side, in either order.
        ScreenText.settle { requests().containsAll(listOf("GET /notifications/popup", "POST /notifications/1/seen", "POST /notifications/state")) }
        steps("click:Clear")
        shows("No notifications")
    }

    @Test
    fun checkInTapUpdatesTheCheckIn() {
        open("checkin")
        steps("click:Check in")
        shows("{status=Checked in}")
        assertEquals("""{"state":"CHECK_IN"}""", bodies().single())
    }

    @Test
    fun referFriendShowsTheCodeAndCopiesTheLink() {
        val activity = open("refer")
        shows("ANA42")
        steps("click:Copy link")
        assertEquals("https://app.example/refer-a-friend?code=ANA42", activity.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun donationGoesToThePickedCause() {
        open("donation")
        shows("Food Bank")
        // The amount typed as 12,5 is expected as 12.5 in the sent JSON, so the comma is read as a
        // decimal separator.
        steps("click:Food Bank;type:12,5;click:Anonymous;click:Send donation")
        shows("{status=Thank you}")
        assertEquals("""{"amount":12.5,"anonymous":true,"transactionDetails":"FB-2"}""", bodies().single())
    }

    @Test
    fun profileChecksTheCodeLengthAndTheEmailsAndSendsTheForms() {
        open("profile")
        shows("{id=7.0, firstName=Ana}")
        shows("Menu: Deposit, History; configuration 3")
        shows("[MyAccountModel(id=7)]")
        // The tabs take the account once signed in and reload the missions.
        ScreenText.settle { "GET /missions/tiers" in requests() }
        // This first Verify has no code typed, and the expected bodies start with the 123456 one,
        // so it must send nothing.
        steps("click:Verify")
        steps("click:Verification code;type:123456;click:Verify")
        shows("\"Code verified\"")
        steps("click:Reset code;type:654321;click:New password;type:secret1;click:Repeat password;type:secret1;click:Reset password")
        shows("\"Password changed\"")
        steps("click:Default stake;type:5;click:Save stake")
        shows("\"Stake saved\"")
        // The two e-mails differ, so both fields get FieldsNotMatching, and the expected bodies
        // hold no e-mail request.
        steps("click:New e-mail;type:a@x.example;click:Repeat e-mail;type:b@x.example;click:Check e-mail")
        shows("Error: ValidationFailure(errors=[ValidationError(field=NEW_EMAIL, reason=FieldsNotMatching), ValidationError(field=REPEAT_NEW_EMAIL, reason=FieldsNotMatching)])")
        // Unlike the e-mails, mismatched new and repeated passwords are still sent: the body
        // carries new2 and new3 as typed.
        steps("click:Old password;type:old1;click:New password;type:new2;click:Repeat password;type:new3;click:Change password")
        steps("click:+38164;type:064555")
        // The typed number must not appear as a line of its own while the +38164 text still does.
        assertTrue("+38164" in ScreenText.lines() && "064555" !in ScreenText.lines())
        steps("click:Reason;type:break;click:Deactivate;click:Confirm")
        shows("Account deactivated")
        // The five bodies must arrive in this order, one for each form that was sent.
        assertEquals(listOf("{\"code\":\"123456\",\"target\":\"EMAIL\"}", "{\"code\":\"654321\",\"version\":2,\"newPassword\":\"secret1\",\"confirmPassword\":\"secret1\"}",
            "{\"defaultPayin\":\"5\"}",
            "{\"oldPassword\":\"old1\",\"newPassword\":\"new2\",\"repeatedPassword\":\"new3\"}", "{\"reasons\":[\"break\"],\"comment\":\"\"}"), bodies())
    }

    @Test
    fun profileFieldsDialogOpensTheFieldTapped() {
        open("profile")
        shows("[MyAccountModel(id=7)]")
        steps("click:Account fields")
        shows("firstName: Ana")
        // Tapping the listed field leaves Ana shown while the name: value line goes away.
        steps("click:firstName: Ana")
        shows("Ana")
        assertTrue("firstName: Ana" !in ScreenText.lines())
    }

    @Test
    fun eachVerificationMethodIsShownOncePicked() {
        open("profile")
        steps("click:BLINKING")
        shows("Verification method: BLINKING")
        steps("click:ITSME")
        shows("Verification method: ITSME")
    }

    @Test
    fun registrationInputsReportWhatTheyTakeAndTheTermsOpenTheQuestionnaire() {
        open("registration")
        shows("English")
        steps("click:User name;type:neo")
        shows("FieldValueEvent(name=username, value=neo)")
        shows("[RegisterConfigurationModel(id=31)]")
        steps("click:Country;click:Peru")
        shows("AutocompleteUI(id=pe, name=Peru)")
        steps("click:City")
        // The click below runs only once the screen holds exactly one line reading Cusco.
        ScreenText.settle { ScreenText.lines().count { it == "Cusco" } == 1 }
        steps("click:Cusco")
        shows("Av. Larco 101, Lima")
        steps("click:Av. Larco 101, Lima;click:Team Blue")
        assertTrue("Av. Larco 101, Lima" in ScreenText.lines())
        shows("AutocompleteUI(id=t2, name=Team Blue)")
        steps("click:Next")
        // Next without accepting the terms must not open the questionnaire, and accepting them
        // first below does.
        assertTrue("Do you play every week?" !in ScreenText.lines())
        steps("click:I accept the terms;click:Next")
        shows("Do you play every week?")
        steps("click:Do you play every week?")
        shows("How many hours a week?")
    }
}
