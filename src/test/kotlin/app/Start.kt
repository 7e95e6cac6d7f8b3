package app

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The program's start (README): launches one of the app's activities under Robolectric with the backend stand-in
 * serving -Dbackend.data, gives it the intent extras -Dextra.<name>=<value>, prints what the screen shows once the
 * app is idle, then runs the user's -Dsteps ("click:TEXT;type:TEXT;ime;back;web:URL;wait:SECONDS", see [ScreenText.step]) and prints the
 * screen after each. An activity the app starts is launched in front; one that finishes goes. A service it starts is run. At the end it closes
 * the activities and prints the analytics events logged.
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
        val activities = ArrayList<ActivityController<Activity>>()
        activities += launch(intent)
        settle(backend)
        println("== screen")
        ScreenText.lines().forEach { println(it) }
        System.getProperty("steps", "").split(";").filter { it.isNotBlank() }.forEach { step ->
            ScreenText.step(step)
            settle(backend)
            while (follow(activities)) settle(backend)
            println("== after $step")
            ScreenText.lines().forEach { println(it) }
        }
        shadowOf(app.contentResolver).deletedUris.forEach { println("== deleted $it") }
        app.getSystemService(android.content.ClipboardManager::class.java)?.primaryClip?.let { println("== clipboard\n" + it.getItemAt(0).text) }
        println("== requests")
        synchronized(backend.requests) { backend.requests.forEachIndexed { i, it -> println((it + " " + backend.bodies[i]).trim()) } }
        activities.asReversed().forEach { it.pause().stop().destroy() }
        println("== analytics")
        FirebaseAnalytics.getInstance(app).events.forEach { event ->
            println(event.name + " " + event.params.keySet().sorted().joinToString { "$it=${event.params.get(it)}" })
        }
        backend.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /** Runs the app until neither the backend's requests nor the screen have changed for a while (three looks). */
    private fun settle(backend: BackendServer) {
        var seen: Any? = null
        var same = 0
        ScreenText.settle(30_000) {
            // The app's short delays (a page switch waits 70 ms) pass on the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            services()
            Thread.sleep(300)
            val now = synchronized(backend.requests) { backend.requests.size } to ScreenText.lines()
            same = if (now == seen) same + 1 else 0
            seen = now
            same == 2
        }
    }

    /** A service the app started is created and its start command run, as the host does. */
    @Suppress("UNCHECKED_CAST")
    private fun services() {
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
        println("== service ${started.component!!.className}")
        Robolectric.buildService(Class.forName(started.component!!.className) as Class<Service>, started).create().startCommand(0, 1)
        services()
    }

    /**
     * An activity the app started comes to the front, the one behind it stopped and its window hidden, as Android
     * does; a finished front activity goes, and the one behind it comes back.
     */
    private fun follow(activities: MutableList<ActivityController<Activity>>): Boolean {
        val top = activities.lastOrNull()
        if (top != null && top.get().isFinishing) {
            top.pause().stop().destroy()
            activities.removeAt(activities.size - 1)
            println("== finished ${top.get().javaClass.name}")
            activities.lastOrNull()?.also { it.get().window.decorView.visibility = android.view.View.VISIBLE }?.restart()?.resume()
        }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return false
        if (started.component?.packageName != RuntimeEnvironment.getApplication().packageName) {
            // A chooser's intent is the one handed on.
            val sent = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started
            println("== sent to another app: ${sent.action} ${sent.getStringExtra(Intent.EXTRA_TEXT) ?: sent.dataString ?: ""}")
            return false
        }
        activities.lastOrNull()?.also { it.pause().stop() }?.get()?.window?.decorView?.visibility = android.view.View.INVISIBLE
        activities += launch(started)
        println("== started ${started.component!!.className}")
        return true
    }
}
