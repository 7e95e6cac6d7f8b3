package be.evvaria.meridianbet.casino

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ScreenText
import app.TestBackend
import app.casino.ui.CasinoGameTileContent
import backend.BackendServer
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import com.google.android.gms.internal.measurement.l5_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CasinoActivityTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = TestBackend.start(File("stubs/backend/start-data.json").readText())
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(): CasinoActivity = Robolectric.buildActivity(CasinoActivity::class.java).setup().get().also {
        try { ScreenText.settle { "Gold Rush" in ScreenText.lines() } } catch (e: IllegalStateException) { throw IllegalStateException("" + backend.requests + System.getProperty("backend.url") + backend.url(), e) }
    }

    private fun shows(text: String) = ScreenText.settle { text in ScreenText.lines() }

    private fun requested(line: String) = ScreenText.settle { synchronized(backend.requests) { line in backend.requests } }

    /** Types into the first text field on screen. */
    private fun type(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull { find(it) }
        val node = ScreenText.roots().filterIsInstance<RootForTest>().firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    @Test
    fun lobbyShowsEachSectionsGamesAndPageChangeLoadsItsProviders() {
        open()
        val lines = ScreenText.lines()
        assertTrue(lines.containsAll(listOf("Popular", "Lucky Fruits", "Night Roulette", "New", "Gold Rush")))
        ScreenText.click("Table games")
        requested("GET /casino/pages/2/providers")
        ScreenText.settle { "Popular" !in ScreenText.lines() }
    }

    @Test
    fun filteringByProviderShowsThatProvidersGames() {
        open()
        ScreenText.click("Providers")
        shows("Mine Games")
        ScreenText.click("Mine Games")
        shows("Filtered games".uppercase())
        requested("GET /casino/games?providers=4&page=0")
        assertFalse("Popular" in ScreenText.lines())
    }

    @Test
    fun searchShowsSuggestionsThenResultsCategoriesAndNoResults() {
        open()
        ScreenText.click("Search")
        shows("Recently played")
        assertTrue(ScreenText.lines().containsAll(listOf("Lucky Fruits", "Night Roulette")))
        type("gold")
        shows("Gold Rush")
        requested("GET /casino/search?query=gold&categoryId=-1&page=0")
        ScreenText.settle { ScreenText.lines().count { it == "Slots" } == 2 }
        type("zzz")
        shows("No results for \"zzz\"")
        ScreenText.click("I'm feeling lucky")
        shows("I'M FEELING LUCKY")
    }

    @Test
    fun pickedGamePlaysForRealOrAsDemoAndItsFavouriteFlagFollows() {
        val activity = open()
        ScreenText.click("Lucky Fruits")
        shows("Demo")
        ScreenText.click("Remove from favourites")
        requested("POST /casino/favourites")
        assertEquals(false, activity.viewModel.getSelectedGame().favourite)
        ScreenText.click("Demo")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CasinoGameActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("gameId", 0))
        assertTrue(started.getBooleanExtra("IS_FUN_MODE", false))
        assertEquals("Lucky Fruits", l5_2.c)
        ScreenText.click("Lucky Fruits")
        ScreenText.click("Play")
        ScreenText.click("Play for real")
        assertFalse(shadowOf(activity).nextStartedActivity.getBooleanExtra("IS_FUN_MODE", true))
    }

    @Test
    fun guidesAndPagesModalOpenAndClose() {
        open()
        ScreenText.click("How to play")
        shows("Play it for real or try the demo.")
        ScreenText.click("Close")
        ScreenText.settle { "Play it for real or try the demo." !in ScreenText.lines() }
        ScreenText.click("Casino")
        ScreenText.settle { ScreenText.lines().count { it == "Table games" } == 2 }
    }

    @Test
    fun tournamentLoadsRewardsSearchesItsGamesAndOpensTheLeaderboardForThePlayer() {
        val activity = open()
        ScreenText.click("Tournaments")
        shows("1. 500 free spins")
        ScreenText.click("Search games")
        type("night")
        ScreenText.settle { activity.tournamentsViewModel.searchResults.value.map { it.name } == listOf("Night Roulette") }
        ScreenText.click("Leaderboard")
        shows("Ana")
        assertTrue(activity.tournamentsViewModel.triggeredState.value)
        activity.viewModel.openCasinoTournamentsPlayGuide.value = true
        shows("Join a tournament by playing one of its games.")
    }

    @Test
    fun carouselShowsOnlyTheSelectedTile() {
        val games = arrayListOf(CasinoGameUI(1, "First"), CasinoGameUI(2, "Second"))
        val selected = mutableStateOf(1)
        val visible = mutableStateOf(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val tile = CasinoGameTileContent(games, selected, emptyList(), kotlinx.coroutines.MainScope(), visible) as @Composable LazyItemScope.(Int) -> Unit
        activity.setContent { LazyRow { items(games.size, itemContent = tile) } }
        ScreenText.settle { "Second" in ScreenText.lines() }
        ScreenText.click("Second")
        ScreenText.settle { !visible.value }
        assertFalse("First" in ScreenText.lines())
    }
}
