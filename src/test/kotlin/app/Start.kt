package app

import android.content.Intent
import backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The program's start (README): launches one of the app's activities under Robolectric with the backend stand-in
 * serving -Dbackend.data, gives it the intent extras -Dextra.<name>=<value>, prints what the screen shows once the
 * app is idle, closes the activity and prints the analytics events logged.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val backend = BackendServer(File(System.getProperty("backend.data", "stubs/backend/start-data.json")).readText())
        System.setProperty("backend.url", backend.url())
        val app = RuntimeEnvironment.getApplication()
        val activityClass = Class.forName(System.getProperty("activity", "be.evvaria.meridianbet.casino.CasinoGameActivity"))
        val intent = Intent(app, activityClass)
        System.getProperties().stringPropertyNames().filter { it.startsWith("extra.") }.forEach { key ->
            val name = key.removePrefix("extra.")
            val value = System.getProperty(key)
            when {
                value.toIntOrNull() != null -> intent.putExtra(name, value.toInt())
                value == "true" || value == "false" -> intent.putExtra(name, value.toBoolean())
                else -> intent.putExtra(name, value)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(activityClass as Class<android.app.Activity>, intent).setup()
        var seen = -1
        ScreenText.settle(30_000) {
            Thread.sleep(300)
            val now = backend.requests.size
            (now == seen).also { seen = now }
        }
        println("== screen")
        ScreenText.lines().forEach { println(it) }
        println("== requests")
        backend.requests.forEach { println(it) }
        controller.pause().stop().destroy()
        println("== analytics")
        FirebaseAnalytics.getInstance(app).events.forEach { event ->
            println(event.name + " " + event.params.keySet().sorted().joinToString { "$it=${event.params.get(it)}" })
        }
        backend.stop()
    }
}
