package a30

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.CasinoApplication
import app.TestBackend
import app.altano.SuspendTaskHolder
import app.casino.CasinoNavigationRepository
import app.casino2.KeyboardVisibility
import app.keys.TaskIds
import app.viewmodel2.CasinoContinuation
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoNavigationViewModel
import app.viewmodel2.CasinoPageViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.CasinoTournamentsViewModel
import app.viewmodel2.CasinoViewModel
import app.viewmodel2.ListViewModel
import app.viewmodel2.NotificationsViewModel
import app.viewmodel2.PathLoader
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.RewardUI
import be.evvaria.meridianbet.core.usecase.model.GetCasinoBannersValue
import be.evvaria.meridianbet.core.usecase.model.GetCasinoSectionsByPageValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CasinoContentRepository
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState
import service.ScreensApiService
import viewmodel.CasinoBannersViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class CasinoTasksTest {
    private val backend = TestBackend.start("""{"casino/tournaments/4/rewards": [{"place": 1, "reward": "100 spins"}], "casino/providers": []}""")
    private val app = RuntimeEnvironment.getApplication() as CasinoApplication
    private val page = CasinoPageViewModel(PathLoader(app.sportsService, "casino/page"), CasinoNavigationRepository(app.sportsService))
    private val navigation = CasinoNavigationViewModel(CasinoNavigationRepository(app.sportsService), app.casinoLobbyClient)
    private val main = CasinoMainViewModel(app.casinoDataRepository, app.casinoLaunchGameRepository, app.casinoLobbyClient)
    private val providers = CasinoProvidersViewModel(app.playerRepository, app.playerRepository, app.gameApiClient)

    @After
    fun stop() = backend.stop()

    /** Runs the task of [kind] with [receiver] and [captured] as a launch body would. */
    @Suppress("UNCHECKED_CAST")
    private fun run(receiver: Any?, captured: Any?, kind: Int, scope: Any? = CoroutineScope(EmptyCoroutineContext)): Any? =
        (p1_2(receiver, captured, null, kind) as Function2<Any?, Continuation<Any?>, Any?>).invoke(scope, Continuation(EmptyCoroutineContext) {})

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("not settled")
    }

    @Test
    fun casinoPagesRefreshNavigateAndReload() {
        run(providers, page, 1)
        settle { page.progressLiveData.value == Unit && providers.providersState.value != null }

        run(navigation, main, 3)
        settle { navigation.destination.value == "CASINO" && main.progress.value == 100 }

        val notifications = NotificationsViewModel(app.playerRepository)
        val otherPage = CasinoPageViewModel(PathLoader(app.sportsService, "p"), CasinoNavigationRepository(app.sportsService))
        run(otherPage, notifications, 6)
        settle { otherPage.progressLiveData.value == Unit && notifications.clearLiveData.value == Unit }

        val list = ListViewModel(CasinoContentRepository(app.retrofit.create(ScreensApiService::class.java)))
        main.setProgress(0)
        run(main, list, 7)
        settle { list.sectionsInput.value == GetCasinoSectionsByPageValue(0) && main.progress.value == 100 }

        run(main, providers, 9)
        assertEquals(100, main.progress.value)
        assertTrue(main.sectionGames.value.isEmpty())

        val banners = CasinoBannersViewModel(CasinoContentRepository(app.retrofit.create(ScreensApiService::class.java)))
        run(banners, "home_top", 4)
        settle { banners.bannersLiveData.value == GetCasinoBannersValue("home_top") }

        val lobby = CasinoViewModel(app.casinoLobbyClient).apply { sectionName.value = "LIVE_CASINO" }
        run(navigation, lobby, 8)
        settle { navigation.destination.value == "LIVE_CASINO" }
    }

    @Test
    fun tournamentRewardsKeyboardErrorsResultsAndStoredIds() {
        val tournaments = CasinoTournamentsViewModel(app.sportsService, app.casinoLobbyClient)
        run(tournaments, CasinoTournamentsUI(id = 4, rewards = listOf(RewardUI(1, "old"))), 13)
        settle { tournaments.rewardsLiveData.value != null }
        assertEquals(CasinoTournamentsUI(id = 4, rewards = listOf(RewardUI(1, "100 spins"))), tournaments.rewardsLiveData.value)
        val shown = mutableStateOf<Any?>(null)
        run(tournaments, shown, 14)
        assertEquals(tournaments.rewardsLiveData.value, shown.value)

        val keyboard = mutableListOf<Any?>()
        for (state in listOf(KeyboardVisibility.Opened, KeyboardVisibility.Closed, null)) run({ open: Any? -> keyboard += open }, mutableStateOf(state), 12)
        assertEquals(listOf(true, false, false), keyboard)

        val pages = CasinoPagesViewModel(app.casinoLobbyClient)
        val error = ReportResultError("offline")
        run(pages, error, 16)
        assertTrue(pages.errorState.value === error)

        val results = CasinoContinuation()
        run(results, "done", 17)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("done", ((results.resultLiveData.value as ReportResultState).result as ReportResultData).data)

        val preferences = t5.b_2()
        (p1_2(18, 42L, null) as Function2<Any?, Continuation<Any?>, Any?>).invoke(preferences, Continuation(EmptyCoroutineContext) {})
        assertEquals(42L, preferences.a()[TaskIds.DEFAULT])
    }

    @Test
    fun aReplacingRunCancelsTheRunningOneAndTakesItsSlot() = runBlocking {
        val ran = CompletableDeferred<Unit>()
        val holder = SuspendTaskHolder { ran.complete(Unit) }
        val old = Job()
        holder.jobReference.set(old)
        val stored = withContext(Dispatchers.Default) { run(null, holder, 5, this) }
        ran.await()
        assertTrue(stored == true && old.isCancelled && holder.jobReference.get() !== old)
    }

    @Test
    fun libraryBranchesComputeFromTheirInput() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        fun kindFirst(kind: Int, captured: Any?, receiver: Any?) =
            (p1_2(kind, captured, null) as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, Continuation(EmptyCoroutineContext) {})

        // runInterruptible: the block's value; a cancelled job interrupts the block.
        assertEquals("read", kindFirst(0, l00.a_2 { "read" }, this))
        val started = CompletableDeferred<Unit>()
        val blocked = async(Dispatchers.IO) {
            runCatching { kindFirst(0, l00.a_2 { started.complete(Unit); Thread.sleep(10_000) }, this) }.exceptionOrNull()
        }
        started.await()
        blocked.cancel()
        assertTrue(blocked.runCatching { await() }.exceptionOrNull() is CancellationException)

        // DataStore: dropWhile data no newer than the start version; the migration runs while a wanted key is missing.
        val start = o5.d_2("s", 0, 5)
        assertEquals(listOf(true, true, false, false), listOf(o5.d_2("a", 0, 3), o5.d_2("b", 0, 5), o5.d_2("c", 0, 6), o5.g1_2.b).map { kindFirst(10, start, it) })
        val preferences = t5.b_2().apply { d(t5.e_2("x"), 1); d(t5.e_2("y"), 2) }
        assertEquals(listOf(true, true, false, false), listOf(s5.j_2.a, setOf("x", "z"), setOf("x"), emptySet<String>()).map { kindFirst(15, it, preferences) })

        // The resume side of withContext: the first completion keeps its result, a second one is refused.
        val resumed = mutableListOf<Any?>()
        val coroutine = u0_2(Continuation<Any?>(EmptyCoroutineContext) { resumed += it.getOrNull() }, EmptyCoroutineContext)
        coroutine.q("kept")
        assertEquals("Already resumed", runCatching { coroutine.q("again") }.exceptionOrNull()?.message)
        u0_2.h.set(coroutine, 1)
        coroutine.q("dispatched")
        assertEquals(listOf("dispatched"), resumed)
    }
}
