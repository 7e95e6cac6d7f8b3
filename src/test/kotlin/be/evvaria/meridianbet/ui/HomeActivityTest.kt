package be.evvaria.meridianbet.ui

import android.content.Intent
import app.ScreenText
import app.TestBackend
import be.evvaria.distribution.android.data.service.DownloadAPKService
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
    fun startOffersANewerReleaseForDownload() {
        val backend = TestBackend.start("""{"app/version": {"releaseCode": 12, "url": "https://downloads.example/app.apk"}}""")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: String? = null
        ScreenText.settle { app.nextStartedService?.component?.className?.also { started = it } != null }
        assertEquals(DownloadAPKService::class.java.name, started)
        assertEquals("GET /app/version?appId=be.evvaria.meridianbet.ng&currentVersion=0", backend.requests.first { "app/version" in it })
        controller.pause().stop().destroy()
        backend.stop()
    }

    @Test
    fun homeShowsTheCasinoGamesItKeptAndATapOpensOne() {
        val backend = TestBackend.start(File("stubs/backend/home.json").readText())
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("screen", "home")).setup()
        ScreenText.settle { ScreenText.lines().containsAll(listOf("Good evening, Ana", "Lucky Fruits", "Gold Rush", "home")) }
        // The secondary content comes 1.3 s after the primary.
        assertFalse("Boosted odds on tonight's derby" in ScreenText.lines())
        ScreenText.settle { "Boosted odds on tonight's derby" in ScreenText.lines() }

        // The bottom bar switches the screens; the expanded bar's item opens the screen it names.
        ScreenText.click("Live")
        ScreenText.settle { controller.get().supportFragmentManager.findFragmentByTag("live")?.isResumed == true }
        ScreenText.click("Home")
        ScreenText.settle { ScreenText.lines().contains("Gold Rush") }
        ScreenText.click("home")
        assertEquals("home", shadowOf(controller.get()).nextStartedActivity.getStringExtra("screen"))
        ScreenText.click("Gold Rush")
        assertEquals(9, shadowOf(controller.get()).nextStartedActivity.getIntExtra("gameId", 0))
        controller.pause().stop().destroy()
        backend.stop()
    }
}
