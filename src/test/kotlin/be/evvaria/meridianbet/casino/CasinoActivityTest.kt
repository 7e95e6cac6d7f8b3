/*
 * Drives CasinoActivity end to end in Robolectric against a TestBackend loaded from the lobby JSON
 * file, reading and clicking on-screen text through ScreenText. Every test opens the lobby and
 * waits for its first sections, then checks one area: provider filtering, search, game launch and
 * favourites, guides, tournaments, navigation, banners and errors, paging, promotions, or what is
 * kept in the app's database. Requests are checked by their exact request lines and bodies. The
 * activity controller is kept so that tearDown can destroy the activity and drain its queued work.
 */
package be.evvaria.meridianbet.casino

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.ScreenText
import app.TestBackend
import backend.BackendServer
import com.google.android.gms.internal.measurement.l5_2
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CasinoActivityTest {
    /**
     * Set in setUp; a test may replace it with a backend serving other data.
     */
    private lateinit var backend: BackendServer
    /**
     * Stays null until start() runs, so tearDown only destroys an activity that was actually
     * started.
     */
    private var controller: ActivityController<out ComponentActivity>? = null

    @Before
    fun setUp() {
        backend = TestBackend.start(File("stubs/backend/lobby.json").readText())
    }

    /**
     * Compose's UI dispatcher is shared by the tests: the activity goes and its queued work runs before the next test.
     * The game name the lobby set is cleared, as the game screen it did not open here would have.
     */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
        l5_2.gameName = ""
    }

    /**
     * The controller is stored before setup, so tearDown still has it even if setup throws.
     */
    private fun <T : ComponentActivity> start(type: Class<T>): T = Robolectric.buildActivity(type).also { controller = it }.setup().get()

    /** Opens the lobby and waits for its first page's sections with their games. */
    private fun open(): CasinoActivity = start(CasinoActivity::class.java).also {
        ScreenText.settle { ScreenText.lines().containsAll(listOf("Popular", "Lucky Fruits", "Night Roulette", "New", "Gold Rush")) }
    }

    /**
     * Flattens a view tree depth first: the view itself, then each child's subtree in child order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun shows(text: String) = ScreenText.settle { text in ScreenText.lines() }

    /**
     * Waits until this exact request line, including method, path and query, has been recorded;
     * the list is read under its own lock.
     */
    private fun requested(line: String) = ScreenText.settle { synchronized(backend.requests) { line in backend.requests } }

    @Test
    fun lobbyShowsEachSectionsGamesFiltersThemByProviderAndPageChangeLoadsItsProviders() {
        open()
        ScreenText.click("Providers")
        shows("Mine Games")
        ScreenText.click("Mine Games")
        shows("FILTERED GAMES")
        // The filtered games are requested with the picked provider's id, 4, starting at page 0.
        requested("GET /casino/games?providers=4&page=0")
        assertFalse("Popular" in ScreenText.lines())
        ScreenText.click("Table games")
        // Switching to "Table games" loads that page's own providers.
        requested("GET /casino/pages/2/providers")
    }

    @Test
    fun searchShowsSuggestionsThenResultsCategoriesAndNoResults() {
        open()
        ScreenText.click("Search")
        shows("Recently played")
        // Before any query, search shows recently played games, and "Big Wheel" is not among them.
        assertTrue(ScreenText.lines().containsAll(listOf("Lucky Fruits", "Night Roulette", "Keyboard closed")))
        assertFalse("Big Wheel" in ScreenText.lines())
        ScreenText.click("Night Roulette")
        shows("Big Wheel")
        ScreenText.type("gold")
        shows("Gold Rush")
        // The query is sent with categoryId -1 and page 0.
        requested("GET /casino/search?query=gold&categoryId=-1&page=0")
        ScreenText.settle { ScreenText.lines().count { it == "Slots" } == 2 }
        ScreenText.type("zzz")
        // A query that matches nothing shows the no-results line with the query in quotes.
        shows("No results for \"zzz\"")
        ScreenText.click("I'm feeling lucky")
        shows("I'M FEELING LUCKY")
    }

    @Test
    fun pickedGamePlaysForRealOrAsDemoAndItsFavouriteFlagFollows() {
        val activity = open()
        ScreenText.click("Remove from favourites")
        requested("POST /casino/favourites")
        // Unfavouriting sends a POST whose body sets favourite to false.
        assertTrue(backend.bodies.any { "\"favourite\":false" in it })
        ScreenText.settle { "Remove from favourites" !in ScreenText.lines() }
        ScreenText.click("Lucky Fruits")
        shows("Demo")
        ScreenText.click("Demo")
        // "Demo" starts CasinoGameActivity with gameId 7 and IS_FUN_MODE true, and it sets
        // gameName, which tearDown clears.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CasinoGameActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("gameId", 0))
        assertTrue(started.getBooleanExtra("IS_FUN_MODE", false))
        assertEquals("Lucky Fruits", l5_2.gameName)
        ScreenText.settle { "Demo" !in ScreenText.lines() }
        ScreenText.click("Lucky Fruits")
        shows("Play")
        ScreenText.click("Play")
        shows("Play for real")
        ScreenText.click("Play for real")
        // "Play for real" starts the game with IS_FUN_MODE false.
        assertFalse(shadowOf(activity).nextStartedActivity.getBooleanExtra("IS_FUN_MODE", true))
    }

    @Test
    fun guidesAndPagesModalOpenAndClose() {
        val activity = open()
        ScreenText.click("How to play")
        shows("Play it for real or try the demo.")
        ScreenText.click("Close")
        ScreenText.settle { "Play it for real or try the demo." !in ScreenText.lines() }
        ScreenText.click("Casino lobby")
        ScreenText.settle { ScreenText.lines().count { it == "Table games" } == 2 }
        // The modal's recompositions keep the one pages view model.
        assertEquals(1, activity.viewModelStore.keys().count { activity.viewModelStore[it] is app.viewmodel2.CasinoPagesViewModel })
    }

    @Test
    fun tournamentLoadsRewardsSearchesItsGamesAndOpensTheLeaderboardForThePlayer() {
        val activity = open()
        ScreenText.click("Tournaments")
        shows("1. 500 free spins")
        ScreenText.click("Search games")
        shows("Cancel")
        ScreenText.type("night")
        // Search narrows the tournament's games by name: "night" matches only "Night Roulette".
        ScreenText.settle { activity.tournamentsViewModel.searchResults.value.map { it.name } == listOf("Night Roulette") }
        // The tournament's games are kept on the device.
        val db = (RuntimeEnvironment.getApplication() as app.CasinoApplication).database.openHelper.readableDatabase
        ScreenText.settle { db.query("SELECT count(*) FROM game").use { it.moveToFirst(); it.getInt(0) } > 0 }
        // Picking "Summer Cup" replaces the rewards, so the first tournament's top reward
        // disappears.
        ScreenText.click("Summer Cup")
        shows("2. 250 EUR")
        assertFalse("1. 500 free spins" in ScreenText.lines())
        ScreenText.click("Leaderboard")
        shows("Marko: 290")
        assertTrue("Ana" in ScreenText.lines())
        // Opening the leaderboard sets triggeredState.
        assertTrue(activity.tournamentsViewModel.triggeredState.value)
        // Setting this flag on the activity's view model is enough to show the play guide, with no
        // click.
        activity.viewModel.openCasinoTournamentsPlayGuide.value = true
        shows("Join a tournament by playing one of its games.")
    }

    @Test
    fun navigationReachesACasinoSectionAndGoesBackHomeWhichLoadsThePagesSections() {
        val activity = open()
        ScreenText.click("Live casino")
        shows("Live roulette")
        requested("GET /casino/pages?navigationId=2")
        // The section's title is the first line of text on screen.
        assertEquals("Live casino", ScreenText.lines().first())
        ScreenText.click("Casino")
        shows("Casino lobby")
        // Going home loads section 2's games, twenty per page.
        requested("GET /casino/sections/2/games?page=0&size=20")
        // A progress of 100 marks that load as finished.
        ScreenText.settle { activity.casinoGamesViewModel.progress.value == 100 }
        assertFalse("Live roulette" in ScreenText.lines())
    }

    @Test
    fun pagesShowTheirBannersAndSectionsTheirGamesAndAFailedPageItsError() {
        open()
        shows("100 free spins on Slots")
        shows("Reels of every kind")
        // The banner slider starts on its first banner, past the wrap-around slide.
        val slider = ScreenText.roots().flatMap { it.all() }.filterIsInstance<slider.SliderView>().single()
        assertEquals(1, (slider.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
        ScreenText.click("Show more")
        shows("Big Wheel")
        // The expanded section is requested with size 200 on page 0.
        requested("GET /casino/sections/2/games?page=0&size=200")
        ScreenText.click("Back")
        ScreenText.click("Table games")
        shows("Royal Roulette")
        shows("Roulette, blackjack and baccarat")
        // Banners follow the page: the Slots banner is gone and the roulette one is shown.
        assertTrue("Roulette cashback 10%" in ScreenText.lines() && "100 free spins on Slots" !in ScreenText.lines())
        ScreenText.click("Providers")
        shows("Wheel Studio")
        // The page and the providers sheet each show their error.
        ScreenText.click("Jackpots")
        ScreenText.settle { ScreenText.lines().count { it == "Something went wrong. Please try again." } == 2 }
        ScreenText.click("Slots")
        shows("Gold Rush")
        // Moving to a page that loads clears both error messages.
        ScreenText.settle { "Something went wrong. Please try again." !in ScreenText.lines() }
    }

    @Test
    fun anOpenedSectionShowsTwentyGamesAndTwentyMoreATap() {
        backend.stop()
        val data = JsonParser.parseString(File("stubs/backend/lobby.json").readText()).asJsonObject
        // Adds 25 games to section 2, with ids 100 to 124 and names "Game 0" to "Game 24".
        repeat(25) { data.getAsJsonArray("games").add(JsonParser.parseString("""{"id": ${100 + it}, "name": "Game $it", "sectionId": 2}""")) }
        backend = TestBackend.start(data.toString())
        open()
        ScreenText.click("Show more")
        // The first twenty reach "Game 16" but not "Game 17"; a second tap reaches the last added
        // game, "Game 24".
        shows("Game 16")
        assertFalse("Game 17" in ScreenText.lines())
        ScreenText.click("Show more")
        shows("Game 24")
    }

    @Test
    fun promotionsShowTheirStoredHeaderAndOpenAProgressReport() {
        open()
        shows("This week's promotions")
        ScreenText.click("Weekend cashback 75%")
        // Opening a promotion fetches the progress list, posts for promotion 2, and shows only
        // that promotion's progress.
        shows("75 of 100 EUR wagered")
        requested("GET /promotions/progress")
        requested("POST /promotions/progress/2")
        assertFalse("8 of 20 spins played" in ScreenText.lines())
    }

    @Test
    fun whatTheLobbyLoadsIsKeptOnTheDevice() {
        open()
        ScreenText.click("Search")
        shows("Recently played")
        val db = (RuntimeEnvironment.getApplication() as app.CasinoApplication).database.openHelper.readableDatabase
        fun count(table: String) = db.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        // recent_game is waited for on its own, and then the other tables are counted once, in the
        // order they are listed.
        ScreenText.settle { count("recent_game") == 2 }
        assertEquals(listOf(4, 3, 2, 2, 2), listOf("casino_games", "lobby", "promotion", "casino_provider", "casino_sections").map(::count))
    }
}
