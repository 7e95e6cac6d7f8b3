/*
 * Runs two repositories of the Robolectric application against a test backend that each test
 * starts before it runs and stops after, and checks the UI model each call gives back.
 */
package talberex

import app.CasinoApplication
import app.TestBackend
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.LaunchCasinoGameUI
import be.evvaria.meridianbet.core.usecase.model.CasinoLaunchGameValue
import be.evvaria.meridianbet.core.usecase.model.GetCasinoGameByIdValue
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.ReportResultData

/** Each repository suspends on the backend and resumes through its frame. */
@RunWith(RobolectricTestRunner::class)
class RepositoryFramesTest {
    /**
     * Set in setUp rather than at declaration, so every test starts its own server and tearDown
     * can stop it.
     */
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication() as CasinoApplication

    @Before
    fun setUp() {
        backend = TestBackend.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun launchGameUsesTheAccountCurrencyAndMode() = runBlocking {
        // runBlocking gives the suspending call a coroutine and returns once it resumes; the cast
        // fails the test with a ClassCastException if the repository reports anything other than
        // ReportResultData.
        val launch = (app.casinoLaunchGameRepository.launchGame(CasinoLaunchGameValue(7, "FUN")) as ReportResultData).data
        // The mode FUN comes from the request value, while EUR is nowhere in it, so the URL must
        // take its currency from elsewhere.
        assertEquals(LaunchCasinoGameUI("https://games.example/lucky-fruits?mode=FUN&currency=EUR", null), launch)
    }

    @Test
    fun fetchGivesTheGameOfTheId() = runBlocking {
        // The second cast fails the same way if the data is not a CasinoGameUI.
        val game = (app.casinoDataRepository.fetch(GetCasinoGameByIdValue(8, 2)) as ReportResultData).data as CasinoGameUI
        assertEquals("Night Roulette", game.name)
    }
}
