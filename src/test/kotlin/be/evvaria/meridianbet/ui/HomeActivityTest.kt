/*
 * Runs two Robolectric scenarios on HomeActivity, each with a TestBackend seeded from JSON. In the
 * first, a newer release is found and downloaded by the service the app starts, and the next
 * HomeActivity offers it for install. In the second, the home screen shows its content, and the
 * bottom bar and expanded bar switch screens or start activities. Robolectric does not run started
 * services or activities by itself, so the test takes their intents from the shadows and builds
 * them. Each test destroys its own controllers and stops its backend at the end.
 */
package be.evvaria.meridianbet.ui

import android.content.Intent
import app.ScreenText
import app.TestBackend
import be.evvaria.distribution.android.data.room.APKDao
import be.evvaria.distribution.android.data.service.DownloadAPKService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun aNewerReleaseIsDownloadedThenOfferedForInstall() {
        // Release code 12 is compared with the current version 0 that the app reports, so the
        // release counts as newer. The expanded bar gets one SCREEN item, used later to start the
        // next HomeActivity.
        val backend = TestBackend.start("""{"app/version": {"releaseCode": 12, "url": "{backend}/app/r12.apk"}, "app/r12.apk": "apk",
            "menu/expanded-bar": [{"id": "1", "itemId": "home", "type": "SCREEN"}]}""")
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        var download: Intent? = null
        // nextStartedService removes the intent from the shadow's queue, so it is kept in download
        // at once; a second call would return null.
        ScreenText.settle { shadowOf(app).nextStartedService?.also { download = it } != null }
        // The version check sends the app id and its current version 0 as query parameters.
        assertEquals("GET /app/version?appId=be.evvaria.meridianbet.ng&currentVersion=0", backend.requests.first { "app/version" in it })
        // The host runs the service the app started.
        Robolectric.buildService(DownloadAPKService::class.java, download).create().startCommand(0, 1)
        // Queries the APK DAO off the main thread until a stored file record exists, which shows
        // the service finished the download.
        ScreenText.settle { runBlocking(Dispatchers.IO) { (com.bumptech.glide.ApkStorageHolder.storage.dao as APKDao).getAPKFile() } != null }

        // The expanded bar's home item starts the next HomeActivity, whose check offers the stored APK for install.
        ScreenText.settle { ScreenText.lines().contains("home") }
        ScreenText.click("home")
        // Builds the next activity from the intent the first one started, as the system would.
        val next = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        var install: Intent? = null
        ScreenText.settle { shadowOf(app).nextStartedActivity?.also { install = it } != null }
        // The install offer is an ACTION_VIEW intent whose data URI reads back the body the
        // backend served for the APK.
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("apk", app.contentResolver.openInputStream(install!!.data!!)!!.reader().readText())
        // Both activities are torn down before the backend stops.
        next.pause().stop().destroy()
        controller.pause().stop().destroy()
        backend.stop()
    }

    @Test
    fun homeShowsTheCasinoGamesItKeptAndATapOpensOne() {
        // The home data file supplies the greeting, the games, the expanded-bar item and the live
        // sports shown below.
        val backend = TestBackend.start(File("stubs/backend/home.json").readText())
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("screen", "home")).setup()
        ScreenText.settle { ScreenText.lines().containsAll(listOf("Good evening, Ana", "Lucky Fruits", "Gold Rush", "home", "Football")) }
        // The secondary content comes 1.3 s after the primary.
        assertFalse("Boosted odds on tonight's derby" in ScreenText.lines())
        ScreenText.settle { "Boosted odds on tonight's derby" in ScreenText.lines() }
        // The early payout box takes a picked live sport's id.
        ScreenText.click("Football")
        ScreenText.settle { "Early payout sport 1 selected" in ScreenText.lines() }

        // The bottom bar switches the screens; the expanded bar's item opens the screen it names.
        ScreenText.click("Live")
        // The Live tab swaps in the fragment tagged "live"; the test waits until that fragment is
        // resumed.
        ScreenText.settle { controller.get().supportFragmentManager.findFragmentByTag("live")?.isResumed == true }
        ScreenText.click("Home")
        ScreenText.settle { ScreenText.lines().contains("Gold Rush") }
        ScreenText.click("home")
        // The expanded-bar item starts an activity whose screen extra names the screen it opens.
        assertEquals("home", shadowOf(controller.get()).nextStartedActivity.getStringExtra("screen"))
        ScreenText.click("Gold Rush")
        // getIntExtra falls back to 0, so a game tile without an id would fail this check.
        assertEquals(9, shadowOf(controller.get()).nextStartedActivity.getIntExtra("gameId", 0))
        controller.pause().stop().destroy()
        backend.stop()
    }
}
