package app.viewmodel2

import app.TestBackend
import be.evvaria.meridianbet.core.usecase.model.GetEventByIdValue
import be.evvaria.meridianbet.core.usecase.model.GetLeaguesValue
import be.evvaria.meridianbet.core.usecase.model.GetSelectionsByEventIdValue
import be.evvaria.meridianbet.core.usecase.model.GetStandardEventValue
import be.evvaria.meridianbet.core.usecase.model.UpdateFavoriteEventValue
import com.google.android.gms.internal.measurement.m4_2
import config.AppSettings
import data.state.ResourceState
import data.state.StatePayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.SportsDataSource
import repository.SportsRepository
import result.ReportResultError
import result.ReportResultState
import usecase.account.AccountUseCase
import usecase.common.CommonUseCase
import usecase.common.SessionUseCase
import usecase.config.ConfigUseCase
import usecase.events.EventsUseCase
import usecase.live.LiveUseCase
import usecase.selection.SelectionStateUseCase
import usecase.selection.SelectionUseCase
import usecase.settings.PreferenceStore
import usecase.settings.PreferencesUseCase
import usecase.settings.SettingsUseCase

@RunWith(RobolectricTestRunner::class)
class LiveSportViewModelTest {
    private val server = TestBackend.start(
        """{"events/7": {"id": 7}, "events/8": {"id": 8}, "events/7/selections": [{"id": 70}],
            "events/7/standard": {"id": 7, "standard": true}, "leagues": [{"id": 3}], "live/sports/1/events": [{"id": 7}],
            "events/favourites": {"favourite": true}, "sports/live": {"data": [{"id": 1}, {"id": 2}]}, "sports/5/live": {"id": 5}}"""
    )
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("live", 0)

    private fun viewModel(): LiveSportViewModel {
        val service = sportsService()
        val common = CommonUseCase(SportsRepository(SportsDataSource(service)))
        val live = LiveUseCase(service)
        val prefs = PreferencesUseCase(PreferenceStore(preferences))
        val selection = SelectionUseCase(service)
        val none = object : SessionUseCase, SettingsUseCase, ConfigUseCase, SelectionStateUseCase {}
        return LiveSportViewModel(
            common, common, common, common, common, common, live, none, EventsUseCase(service), none, live, AccountUseCase(service),
            live, live, common, selection, none, selection, live, live, live, none, common, live, prefs, prefs, prefs, prefs, prefs,
            none, common, prefs, prefs, selection
        )
    }

    @After
    fun stop() = server.stop()

    @Test
    fun eachInputReachesItsOutput() {
        val vm = viewModel()
        vm.liveEventsInput.value = GetEventByIdValue(7)
        vm.eventDetailsInput.value = GetEventByIdValue(8)
        vm.marketsInput.value = GetSelectionsByEventIdValue(7)
        vm.oddsInput.value = GetSelectionsByEventIdValue(7)
        vm.standardEventInput.value = GetStandardEventValue(7)
        vm.leagueInput.value = GetLeaguesValue(listOf(3))
        vm.loadLiveEventsBySport(1)
        vm.favouritesInput.value = UpdateFavoriteEventValue(7)
        vm.filterInput.value = 9L
        assertEquals(mapOf("id" to 7.0), vm.liveEvents.await().data)
        assertEquals(mapOf("id" to 8.0), vm.eventDetails.await().data)
        assertEquals(listOf(mapOf("id" to 70.0)), vm.markets.await().data)
        assertEquals(listOf(mapOf("id" to 70.0)), vm.odds.await().data)
        assertEquals(mapOf("id" to 7.0, "standard" to true), vm.standardEvent.await().data)
        assertEquals(listOf(mapOf("id" to 3.0)), vm.leagues.await().data)
        assertEquals(listOf(mapOf("id" to 7.0)), vm.sportEvents.await().data)
        assertEquals(mapOf("favourite" to true), vm.favourites.await().data)
        assertEquals(6, (vm.filters.await() as List<*>).size)
    }

    @Test
    fun liveSportsListPostsDataOrError() {
        val vm = viewModel()
        vm.loadLiveSports()
        assertEquals(listOf(mapOf("id" to 1.0), mapOf("id" to 2.0)), vm.sportsLiveData.await().data)
        server.stop()
        vm.loadLiveSports()
        assertTrue((vm.sportsErrorData.await() as ReportResultState).result is ReportResultError)
    }

    @Test
    fun syncSportPostsTheSport() {
        val vm = viewModel()
        vm.syncSport(5)
        assertEquals(mapOf("id" to 5.0), vm.sportSelectionData.await().data)
    }

    @Test
    fun latestEventLoadWins() {
        val vm = viewModel()
        vm.loadEvent(1, 7)
        val first = vm.searchJob!!
        vm.loadEvent(1, 8)
        assertTrue(first.isCancelled)
        assertEquals(GetEventByIdValue(8), vm.liveEventsInput.await { it == GetEventByIdValue(8) })
        assertEquals(mapOf("id" to 8.0), vm.liveEvents.await { it.data == mapOf("id" to 8.0) }.data)
    }

    @Test
    fun sportStateShowsLoadingThenTheSport() {
        val vm = viewModel()
        vm.loadSportState(5, true)
        val states = vm.loadingState.values { !((it as ResourceState).payload.loading) }
        assertEquals(ResourceState(StatePayload(null, true)), states.first())
        assertEquals(mapOf("id" to 5.0), (states.last() as ResourceState).payload.data.data)
    }

    @Test
    fun pollingStartsOnceOnlyForVariantNineWithTheFlag() {
        AppSettings.variant = 9
        m4_2.b = false
        val off = viewModel()
        LiveSportViewModel.startPolling(off)
        assertNull(off.liveEventsJob)
        m4_2.b = true
        val vm = viewModel()
        LiveSportViewModel.startPolling(vm)
        val job = vm.liveEventsJob!!
        LiveSportViewModel.startPolling(vm)
        assertSame(job, vm.liveEventsJob)
        assertNotNull(vm.sportsLiveData.await().data)
        assertTrue(job.isActive)
        job.cancel()
        m4_2.b = false
        AppSettings.variant = 0
    }

    @Test
    fun filterOptionsFallBackToTheFirstFilter() {
        val vm = viewModel()
        preferences.edit().putInt("SELECTED_LIVE_FILTER", 5).commit()
        vm.buildFilterOptions(1)
        assertEquals(listOf(1, 2, 3, 4, 5, 101, 102, 103), vm.filterOptions.map { it.id })
        assertEquals(5, preferences.getInt("SELECTED_LIVE_FILTER", 1))
        vm.buildFilterOptions(9)
        assertEquals(listOf(1, 2, 3, 101, 102, 103), vm.filterOptions.map { it.id })
        assertEquals(1, preferences.getInt("SELECTED_LIVE_FILTER", 5))
    }
}
