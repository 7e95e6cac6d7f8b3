package talberex

import app.CasinoApplication
import app.TestBackend
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.LaunchCasinoGameUI
import be.evvaria.meridianbet.core.usecase.model.CasinoLaunchGameValue
import be.evvaria.meridianbet.core.usecase.model.FetchCasinoGamesBySectionAndPageValue
import be.evvaria.meridianbet.core.usecase.model.GetCasinoGameByIdValue
import backend.BackendServer
import casinodata.CasinoGamesRepository
import com.google.gson.JsonArray
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import promotion.progress.PromotionProgressRepository
import result.ReportResultData

/** Each repository suspends on the backend and resumes through its frame. */
@RunWith(RobolectricTestRunner::class)
class RepositoryFramesTest {
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication() as CasinoApplication

    @Before
    fun setUp() {
        backend = TestBackend.start()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun fetchGamesBySectionAndPageMarksTheAccountsFavourites() = runBlocking {
        val repository = CasinoGamesRepository(app.fetchApiService, app.gameApiClient)
        val games = (repository.fetchGamesBySectionAndPage(FetchCasinoGamesBySectionAndPageValue(2, 0)) as ReportResultData).data as List<*>
        assertEquals(listOf(7 to false, 8 to true), games.map { (it as CasinoGameUI).id to it.favourite })
        assertEquals(listOf("GET /account/profile", "GET /casino/sections/2/games?page=0"), backend.requests)
    }

    @Test
    fun launchGameUsesTheAccountCurrencyAndMode() = runBlocking {
        val launch = (app.casinoLaunchGameRepository.launchGame(CasinoLaunchGameValue(7, "FUN")) as ReportResultData).data
        assertEquals(LaunchCasinoGameUI("https://games.example/lucky-fruits?mode=FUN&currency=EUR", null), launch)
    }

    @Test
    fun fetchGivesTheGameOfTheId() = runBlocking {
        val game = (app.casinoDataRepository.fetch(GetCasinoGameByIdValue(8, 2)) as ReportResultData).data as CasinoGameUI
        assertEquals("Night Roulette", game.name)
    }

    @Test
    fun loadGivesThePromotions() = runBlocking {
        val promotions = (PromotionProgressRepository(app.gameApiClient).load() as ReportResultData).data as JsonArray
        assertEquals(40, promotions[0].asJsonObject["progress"].asInt)
    }
}
