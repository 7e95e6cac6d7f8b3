/*
 * Opens HomeActivity on the missions screen with DATA or a variant of it and finds its single
 * MissionsFragment. The tests check tier loading, selection of the user's tier, mission rows and
 * their info dialog, the refresh after sign-out, and the logged-out and empty views. open replaces
 * the backend started when the object is built, because each scenario needs its own data, and the
 * After method stops whichever backend is current. Request counts are read under the request log's
 * lock, because the backend adds to that log from its own threads.
 */
package missions

import android.content.Intent
import android.view.View
import android.widget.Button
import app.ScreenText
import app.TestBackend
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.ui.HomeActivity
import missioninfo.MissionInfoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MissionsScreenTest {
    /**
     * Started with empty data so that stop always has a backend to stop, even before open runs.
     */
    private var backend = TestBackend.start("{}")

    @After
    fun stop() = backend.stop()

    private fun open(data: String): Pair<HomeActivity, MissionsFragment> {
        // The empty backend is stopped before one with the scenario's data takes its place.
        backend.stop()
        backend = TestBackend.start(data)
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("screen", "missions")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // single requires exactly one MissionsFragment among the activity's fragments.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MissionsFragment>().single()
    }

    private fun pointsLoads() = synchronized(backend.requests) { backend.requests.count { it == "GET /missions/points" } }

    /**
     * Casts every child of the categories container, so a child of any other type would throw
     * ClassCastException.
     */
    private fun MissionsFragment.rows() = (0 until binding.categoriesContainer.childCount).map { binding.categoriesContainer.getChildAt(it) as MissionsCategoryView }

    @Test
    fun loadsTiersSelectsTheUsersTierAndListsItsMissions() {
        val (activity, missions) = open(DATA)
        // Before any data arrives, the progress bar is already tinted with the orange colour
        // resource.
        assertEquals(activity.getColor(R.color.orange_FF9355), missions.binding.progressBar.progressTintList!!.defaultColor)
        try {
            // Adds the progress visibility, the points state and a copy of the requests to the
            // failure message, so a timeout shows how far loading got.
            ScreenText.settle { missions.binding.categoriesContainer.childCount == 1 && missions.binding.progressBar.visibility == View.GONE }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}; progress ${missions.binding.progressBar.visibility}, points ${missions.missionsViewModel().pointsState.value}, requests ${synchronized(backend.requests) { backend.requests.toList() }}")
        }
        // The user's points put them in GOLD, which is second in the tier list, so index 1 is
        // selected.
        assertEquals(1, missions.selectedTierIndex)
        assertTrue(missions.binding.tiersContainer.getChildAt(1).isSelected)
        assertTrue(ScreenText.lines().containsAll(listOf("Silver", "Gold", "Casino", "Play 10 rounds", "Play now")))
        // The user's tier's missions came through userMissions; the points show once kept on the device.
        ScreenText.settle { "120 points" in ScreenText.lines() }
        // The category state stays null, because the user's tier's missions came another way.
        assertTrue(missions.missionsViewModel().categoriesState.value == null)

        // The mission row opens its info dialog, whose call to action opens the link.
        missions.rows()[0].getChildAt(1).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val info = activity.supportFragmentManager.findFragmentByTag("MISSION_INFO_DIALOG") as MissionInfoDialog
        info.requireView().findViewById<Button>(R.id.ctaButton)!!.performClick()
        // The call to action opens the ctaLink URL of the Gold mission.
        assertEquals("https://games.example/lucky-fruits", shadowOf(activity).nextStartedActivity.dataString)
        // The call to action closes the info popup.
        ScreenText.settle { activity.supportFragmentManager.findFragmentByTag("MISSION_INFO_DIALOG") == null }

        // Signing out refreshes the points and the missions' state; another tier then shows the not-logged-in view.
        missions.binding.tiersContainer.getChildAt(0).performClick()
        ScreenText.settle { ScreenText.lines().contains("Place a bet") }
        // The count is taken before sign-out, so the wait below requires exactly one more points
        // request.
        val pointsLoads = pointsLoads()
        missions.accountViewModel().myAccount.value = null
        assertEquals(View.VISIBLE, missions.binding.notLoggedInView.visibility)
        ScreenText.settle { pointsLoads() == pointsLoads + 1 }
    }

    @Test
    fun loggedOutShowsTheNotLoggedInViewAndAnEmptyTierItsEmptyView() {
        // Removing the profile makes the user logged out, renaming the points key stops points
        // being served, and renaming the Silver categories leaves Silver with nothing to list.
        val (_, missions) = open(DATA.replace("\"account/profile\": {},", "").replace("\"missions/points\"", "\"none\"").replace("SILVER/categories", "none"))
        ScreenText.settle { missions.binding.notLoggedInView.visibility == View.VISIBLE && missions.binding.tiersContainer.childCount > 0 }
        // With no points answer, the progress bar stays visible.
        assertEquals(View.VISIBLE, missions.binding.progressBar.visibility)
        missions.binding.tiersContainer.getChildAt(0).performClick()
        ScreenText.settle { missions.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, missions.binding.categoriesContainer.childCount)
    }

    companion object {
        /**
         * The user has 120 points in GOLD, against tier thresholds of 0 and 100. Only the Gold
         * mission has a call-to-action link.
         */
        const val DATA = """{
          "account/profile": {},
          "missions/points": {"id": 3, "tier": "GOLD", "points": 120},
          "missions/tiers": [{"type": "SILVER", "name": "Silver", "requiredPoints": 0}, {"type": "GOLD", "name": "Gold", "requiredPoints": 100}],
          "missions/tiers/GOLD/categories": [{"name": "Casino", "missions": [{"id": 1, "title": "Play 10 rounds",
            "description": "Play ten rounds.", "points": 20, "ctaLink": {"label": "Play now", "url": "https://games.example/lucky-fruits"}}]}],
          "missions/tiers/SILVER/categories": [{"name": "Sports", "missions": [{"id": 2, "title": "Place a bet", "description": "Any bet.", "points": 10}]}]
        }"""
    }
}
