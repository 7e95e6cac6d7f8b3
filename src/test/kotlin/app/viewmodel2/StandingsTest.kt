package app.viewmodel2

import app.viewmodel.CoroutineOwner
import app.TestBackend
import events.EventRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState
import sports.fetch.StandingsUseCase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class StandingsTest {
    private val server = TestBackend.start(
        """{"standings/1/2/3": {"data": [{"team": "A"}]}, "standings/1/2/live": {"data": [{"team": "B"}]},
            "sports/1/events": {"data": [{"id": 7, "live": false}, {"id": 9}]}, "live/events": [{"id": 7}, {"id": 8}],
            "events/7": {"id": 7, "live": true}, "events/8": {"id": 8, "live": true}}"""
    )

    @After
    fun stop() = server.stop()

    @Test
    fun leagueAndRegionStandingsAreFetched() {
        val league = LeagueStandingsViewModel(StandingsUseCase(sportsService()))
        league.loadStandings(1, 2, 3, false)
        assertTrue(league.isLoading)
        assertEquals(listOf(mapOf("team" to "A")), league.standings.await().data)
        runMainUntil { !league.isLoading }
        val region = RegionStandingsViewModel(StandingsUseCase(sportsService()))
        region.loadStandings(1, 2, true, 3)
        assertEquals(listOf(mapOf("team" to "B")), region.standings.await().data)
        val failing = LeagueStandingsViewModel(StandingsUseCase(sportsService()))
        failing.loadStandings(1, 2, 4, false)
        assertTrue((failing.standings.await() as ReportResultState).result is ReportResultError)
        runMainUntil { !failing.isLoading }
        assertFalse(region.isLoading)
    }

    @Test
    fun eventFramesResumeTheirLoadersWithTheSavedState() = runBlocking {
        val owner = CoroutineOwner(EventRepository(sportsService()))
        val synced = suspendCoroutineUninterceptedOrReturn<Any?> { owner.syncEvents(1L, it) } as ReportResultData
        assertEquals(listOf(mapOf("id" to 7.0, "live" to true), mapOf("id" to 9.0)), synced.data)
        val refreshed = EventRepository(sportsService()).refreshEvents() as ReportResultData
        assertEquals(listOf(mapOf("id" to 7.0, "live" to true), mapOf("id" to 8.0, "live" to true)), refreshed.data)
    }
}
