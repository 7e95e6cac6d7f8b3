/*
 * Checks that the application's API clients turn backend answers into results. With a TestBackend
 * running, requests return ReportResultData holding mapped models. Once the backend is stopped, a
 * request returns a Failure that carries the IOException.
 */
package app.network.api

import app.CasinoApplication
import app.TestBackend
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.room.model.CurrencyModel
import errors.ExceptionError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Failure
import result.ReportResultData
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ApiClientsTest {
    private val app get() = RuntimeEnvironment.getApplication() as CasinoApplication

    @Test
    fun eachRequestMapsTheBackendAnswerToItsResult() = runBlocking {
        val backend = TestBackend.start()
        // The game list answer must map to CasinoGameUI items carrying the requested ids.
        val games = app.gameApiClient.fetchGameList(arrayListOf(8)) as ReportResultData
        assertEquals(listOf(8), (games.data as List<*>).map { (it as CasinoGameUI).id })
        val currencies = app.settingsApiClient.fetchCurrencies() as ReportResultData
        assertEquals(listOf(CurrencyModel("EUR")), currencies.data)
        backend.stop()
    }

    @Test
    fun refusedOrFailedRequestsGiveFailureWithTheException() = runBlocking {
        val backend = TestBackend.start()
        // Stopping the backend before the request makes the connection fail.
        backend.stop()
        val down = (app.settingsApiClient.fetchLimits() as Failure).error as ExceptionError
        assertTrue(down.exception is IOException)
    }
}
