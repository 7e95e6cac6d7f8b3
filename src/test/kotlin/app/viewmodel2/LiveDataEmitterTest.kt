/*
 * Checks view models that post ReportResult values to LiveData, each against a TestBackend whose
 * JSON answers are keyed by path. The shared helpers await, values and runMainUntil observe a
 * LiveData while the main looper runs until a wanted value appears, and data extracts a result's
 * payload. The tests cover an account load driven by an input LiveData, a delayed sidebar search
 * that treats short queries differently, stage-by-stage reset-email validation, and one-shot
 * actions. Most of those actions are checked by their posted results; the last one is checked only
 * by the requests it makes.
 */
package app.viewmodel2

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import app.TestBackend
import be.evvaria.meridianbet.core.modelui.SearchUI
import be.evvaria.meridianbet.core.usecase.model.GetMyAccountValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.CodeRepository
import repository.SearchSidebarUseCase
import repository.SportsDataSource
import repository.SportsRepository
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState
import usecase.account.AccountUseCase
import usecase.common.CommonUseCase
import validation.FieldsNotMatching
import validation.RequiredField
import validation.ValidationError
import validation.ValidationFailure

@RunWith(RobolectricTestRunner::class)
class LiveDataEmitterTest {
    /**
     * Field initializers run in order, so the backend is already started when service and player
     * are taken from the application.
     */
    private val server = TestBackend.start(
        """{"account": {"name": "player"}, "search/sidebar": {"events": []},
            "account/sms-activation": {"sent": true}, "account/unico": {"unico": true}, "account/profile": {"name": "player"},
            "account/self-deactivate": {"deactivated": true}, "notifications/state": {},
            "account/phone/confirm": {"confirmed": true}, "account/ipification": {"started": true},
            "account/payment-phone-numbers": ["+381"]}"""
    )
    private val service = sportsService()
    /**
     * The same player repository is passed below for several constructor parameters at once.
     */
    private val player = app.playerRepository

    private fun common(repository: SportsRepository = SportsRepository(SportsDataSource(service))) = CommonUseCase(repository)

    @After
    fun stop() = server.stop()

    @Test
    fun eachLoaderPostsItsUseCaseResult() {
        val providers = CasinoProvidersViewModel(player, player, app.gameApiClient)
        // Posting to myAccountInput starts the load, and the answer is the "account" body.
        providers.myAccountInput.value = GetMyAccountValue(false)
        assertEquals(mapOf("name" to "player"), providers.myAccount.await().data)
    }

    @Test
    fun sidebarSearchWaitsAndSkipsShortQueries() {
        val vm = MissionsViewModel(SearchSidebarUseCase(service), app.gameApiClient, app.database)
        val start = SystemClock.uptimeMillis()
        // A two-letter query still produces a result after the wait, but as a SearchUI rather than
        // the backend's answer.
        vm.search("ab", null)
        val short = vm.searchResults.await() as ReportResultState
        // At least 700 ms of looper time pass first; runMainUntil moves that clock forward 5 ms on
        // each pass.
        assertTrue(SystemClock.uptimeMillis() - start >= 700)
        assertTrue((short.result as ReportResultData).data is SearchUI)
        vm.search("abc", 1)
        // Collects every state until one is a finished load holding the backend's answer instead
        // of a SearchUI.
        val states = vm.searchResults.values { (it as ReportResultState).result.let { r -> r is ReportResultData && !r.loading && r.data !is SearchUI } }
        // The state just before the last is a loading one, so loading is posted before the result
        // arrives.
        assertTrue(((states[states.size - 2] as ReportResultState).result as ReportResultData).loading)
        assertEquals(mapOf("events" to emptyList<Any>()), states.last().data)
        assertEquals(mapOf("events" to emptyList<Any>()), vm.lastSearch.data)
    }

    @Test
    fun resetEmailCheckReportsEachStage() {
        val vm = CasinoProvidersViewModel(player, player, app.gameApiClient)
        // Clearing emailLiveData first makes await wait for this call's own result rather than the
        // previous one.
        fun check(newEmail: String?, repeated: String?): Any? {
            vm.emailLiveData.value = null
            vm.checkResetEmail(newEmail, repeated)
            return (vm.emailLiveData.await { it != null } as ReportResultState).result
        }
        fun errors(vararg errors: ValidationError) = ValidationFailure(errors.toList())
        // Only the missing new email is reported; the present repeat brings no error of its own.
        assertEquals(errors(ValidationError("NEW_EMAIL", RequiredField)), (check(null, "a@x") as ReportResultError).error)
        // Empty strings count as missing, giving a RequiredField error on each field.
        assertEquals(
            errors(ValidationError("NEW_EMAIL", RequiredField), ValidationError("REPEAT_NEW_EMAIL", RequiredField)),
            (check("", "") as ReportResultError).error
        )
        // The comparison is case sensitive: "a@x" against "A@x" gives FieldsNotMatching on both
        // fields.
        assertEquals(
            errors(ValidationError("NEW_EMAIL", FieldsNotMatching), ValidationError("REPEAT_NEW_EMAIL", FieldsNotMatching)),
            (check("a@x", "A@x") as ReportResultError).error
        )
        // Matching emails pass, with Unit as the data.
        assertEquals(Unit, (check("a@x", "a@x") as ReportResultData).data)
    }

    @Test
    fun oneShotActionsPostTheirResults() {
        val providers = CasinoProvidersViewModel(player, player, app.gameApiClient)
        providers.activateSms("+381", null)
        assertEquals(mapOf("sent" to true), providers.smsLiveData.await().data)
        val paysafe = PaysafeViewModel(player, player, player)
        paysafe.saveUnico("PROMO", "123")
        // Both calls on this view model are started before either result is awaited.
        paysafe.loadPaymentPhoneNumbers("+381", "a@x")
        assertEquals(mapOf("unico" to true), paysafe.unicoLiveData.await().data)
        assertEquals(listOf("+381"), paysafe.resultLiveData.await().data)
        val deactivation = SelfDeactivationViewModel(AccountUseCase(service))
        deactivation.deactivate(listOf("time"), "")
        assertEquals(mapOf("deactivated" to true), deactivation.selfDeactivateLiveData.await().data)
        val home = HomeViewModelState(CodeRepository(player), PathLoader(service, "home/primary"), PathLoader(service, "home/secondary"))
        home.confirmPhoneCode("+381", "1234")
        assertEquals(mapOf("confirmed" to true), home.codeLiveData.await().data)
        val ipification = IpificationViewModel(player)
        // The activity is only built, not set up, before it is passed to start.
        ipification.start(Robolectric.buildActivity(FragmentActivity::class.java).get(), "+381")
        assertEquals(mapOf("started" to true), ipification.ipificationLiveData.await().data)
        NotificationsViewModel(player).markSeen("u", "b", "s")
        // This view model is checked by the requests it makes, the notifications state POST and a
        // profile GET, read under the list's lock.
        runMainUntil { synchronized(server.requests) { "POST /notifications/state" in server.requests && "GET /account/profile" in server.requests } }
    }
}
