package app.viewmodel2

import app.TestBackend
import be.evvaria.meridianbet.core.modelui.PaysafeAllowedCountriesUI
import be.evvaria.meridianbet.core.modelui.PaysafeRowUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PlayerRepository
import usecase.live.LiveUseCase

@RunWith(RobolectricTestRunner::class)
class FormsAndJobsTest {
    private val server = TestBackend.start("""{"events/4/stream/1": {"url": "primary"}, "events/4/stream/2": {"url": "secondary"}}""")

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

    @Test
    fun leftMenuJobPublishesTheLatestLabelAfterItsDelay() {
        val vm = LeftMenuViewModel()
        vm.search("foo", 300)
        val first = vm.job!!
        vm.search("football", 300)
        assertTrue(first.isCancelled)
        assertEquals(listOf("football"), vm.searchQuery.values())
    }

    @Test
    fun streamsRestartEachOnItsOwn() {
        val vm = StreamViewModel(LiveUseCase(sportsService()))
        vm.restart(true, 4, 1)
        vm.restartSecondary(true, 4, 2)
        assertEquals(mapOf("url" to "primary"), vm.streamState.stream.await().data)
        assertEquals(mapOf("url" to "secondary"), vm.secondaryStreamState.stream.await().data)
        assertTrue(vm.streamState.active && vm.secondaryStreamState.active)
        vm.restart(false, 4, 1)
        runMainUntil { vm.streamJob == null }
        assertFalse(vm.streamState.active)
        assertTrue(vm.secondaryStreamState.active)
        assertNull(vm.streamJob)
    }
}
