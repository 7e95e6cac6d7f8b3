package app.viewmodel2

import app.TestBackend
import be.evvaria.meridianbet.core.modelui.PaysafeAllowedCountriesUI
import be.evvaria.meridianbet.core.modelui.PaysafeRowUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PlayerRepository

@RunWith(RobolectricTestRunner::class)
class FormsAndJobsTest {
    private val server = TestBackend.start("{}")

    @After
    fun stop() = server.stop()

    @Test
    fun paysafeFormRowsAndAllowedCountriesArePosted() {
        val player = PlayerRepository(sportsService())
        val vm = PaysafeViewModel(player, player, player)
        vm.loadForm()
        val rows = vm.rowsLiveData.await().data as List<*>
        assertEquals(listOf("cardHolder", "cardNumber", "month", "year", "cvv", "city", "country", "zip"), rows.map { (it as PaysafeRowUI).key })
        val countries = (vm.countriesLiveData.await().data as List<*>).map { (it as PaysafeAllowedCountriesUI).country }
        assertEquals(countries.sorted(), countries)
        assertTrue("Germany" in countries)
    }
}
