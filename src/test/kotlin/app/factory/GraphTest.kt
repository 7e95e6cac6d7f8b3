/*
 * Checks the dependency graph held in CasinoApplication.component: which objects it shares, which
 * it builds fresh on each call, and how FeatureFactory wires a data source from graph singletons.
 * ProviderSwitch is tested as a switch from an index to the view model for the flag key at that
 * position. The last test starts a TestBackend, launches a real activity and checks that the
 * activity's view models were wired from the same graph singletons. It stops the backend at the
 * end.
 */
package app.factory

import androidx.lifecycle.ViewModelProvider
import app.CasinoApplication
import app.TestBackend
import app.viewmodel2.LiveSportViewModel
import be.evvaria.meridianbet.casino.CasinoGameActivity
import injection.KeyFlagMap
import mapping.EntityMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ul.f_2

@RunWith(RobolectricTestRunner::class)
class GraphTest {
    /**
     * This is a getter, so each use reads the application that Robolectric set up for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CasinoApplication

    @Test
    fun singletonsAreBuiltOnceAndFeatureObjectsOnEachCall() {
        val graph = app.component
        // Singletons such as the database give the same instance on every get.
        assertSame(graph.database.get(), graph.database.get())
        assertSame(graph.userRepository, graph.D0)
        // The create methods build a new object on every call.
        assertNotSame(graph.createPreferences(), graph.createPreferences())
        assertNotSame(graph.createRepositoryFactory(), graph.createRepositoryFactory())
        val features = FeatureFactory(graph)
        assertNotSame(features.createSchedulerFactory(), features.createSchedulerFactory())
        val data = features.createDataSource()
        // A fresh data source starts with every text field empty and every number at -1.
        assertEquals(listOf("", "", "", "", "", "", "", ""), listOf(data.label, data.text, data.key, data.value, data.code, data.source, data.target, data.extra))
        assertEquals(listOf(-1L, -1L, -1L, -1L), listOf(data.startTime, data.endTime, data.index.toLong(), data.count.toLong()))
        assertSame(graph.sessionRepository.get(), data.localSource.session)
        assertEquals(0 to 1, data.localSource.kind to data.cachedSource.kind)
        // The remote source and its runner each hold their own retry policy instance.
        assertNotSame(data.remoteSource.retryPolicy, data.remoteSource.runner.retryPolicy)
        assertSame(graph.database.get(), (data.loader.task.second as EntityMapper).database)
    }

    @Test
    fun eachIndexBuildsTheViewModelOfItsKey() {
        val graph = app.component
        val keys = HomeActivityComponent(graph, ActivityComponent()).createFeatureFlags().map.keys.toList()
        // The map holds 43 keys, so valid switch indices run from 0 to 42, in the map's key order.
        assertEquals(43, keys.size)
        val provider = ProviderComponent(graph)
        // Each index must build a view model whose class maps back to the key at that same
        // position.
        keys.forEachIndexed { index, key -> assertEquals(key, KeyFlagMap.key(ProviderSwitch(graph, provider, index).get().javaClass)) }
        val live = ProviderSwitch(graph, provider, 15).get() as LiveSportViewModel
        assertSame(graph.sportsRepository.get(), live.sportRepository.repository)
        // Index 43 lies past the last key and must throw AssertionError.
        assertThrows(AssertionError::class.java) { ProviderSwitch(graph, provider, 43).get() }
    }

    @Test
    fun theActivityViewModelsComeFromTheGraph() {
        val backend = TestBackend.start()
        val activity = Robolectric.buildActivity(CasinoGameActivity::class.java).setup().get()
        val provider = ViewModelProvider(activity)
        assertSame(app.component.playerRepository.get(), activity.userViewModel.accountRepository)
        assertSame(app.component.sportsService.get(), provider[LiveSportViewModel::class.java].sportsConfig.service)
        // A second lookup of the same class in one ViewModelProvider returns the cached instance.
        assertSame(provider[f_2::class.java], provider[f_2::class.java])
        backend.stop()
    }
}
