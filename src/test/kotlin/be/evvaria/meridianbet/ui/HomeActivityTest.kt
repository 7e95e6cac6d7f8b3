package be.evvaria.meridianbet.ui

import app.ScreenText
import app.TestBackend
import be.evvaria.distribution.android.data.service.DownloadAPKService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
}
