package app.viewmodel2

import app.TestBackend
import be.evvaria.meridianbet.core.usecase.model.GetLeaguesValue
import be.evvaria.meridianbet.core.usecase.model.ListenEventsByLeaguesValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.SportsDataSource
import repository.SportsRepository
import usecase.account.AccountUseCase
import usecase.catalog.CatalogUseCase
import usecase.common.CommonUseCase
import usecase.league.LeagueEventsUseCase

@RunWith(RobolectricTestRunner::class)
class LeagueListViewModelTest {
    private val server = TestBackend.start(
        """{"leagues": [{"id": 3}], "sports/1/league-events": [{"id": 30}], "sports/1/regions/2/leagues/3/live": {"league": 3}}"""
    )

    @After
    fun stop() = server.stop()

    @Test
    fun queriesReachTheirOutputsAndLeagueEventsLoad() {
        val service = sportsService()
        val repository = SportsRepository(SportsDataSource(service))
        val vm = LeagueListViewModel(CommonUseCase(repository), object : CatalogUseCase {}, LeagueEventsUseCase(repository), AccountUseCase(service))
        vm.leagueQuery.value = GetLeaguesValue(listOf(3))
        vm.regionQuery.value = ListenEventsByLeaguesValue(1, listOf(3))
        vm.loadLeagueEvents(1, 2, 3, true)
        assertEquals(listOf(mapOf("id" to 3.0)), vm.leagues.await().data)
        assertEquals(listOf(mapOf("id" to 30.0)), vm.regionEvents.await().data)
        assertEquals(mapOf("league" to 3.0), vm.eventResults.await().data)
    }
}
