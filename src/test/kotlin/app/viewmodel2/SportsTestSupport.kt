package app.viewmodel2

import android.os.Looper
import androidx.lifecycle.LiveData
import api.SportsService
import app.CasinoApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import result.ReportResultData
import result.ReportResultState

val app get() = RuntimeEnvironment.getApplication() as CasinoApplication

/** The application's sports service, on the backend stand-in that TestBackend started. */
fun sportsService(): SportsService = app.sportsService

/** Runs the main looper, its clock following real time, until [done] holds; fails after five seconds. */
fun runMainUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/** Every value the LiveData takes while observed, until one matches [until]; returns them all. */
fun <T> LiveData<T>.values(until: (T) -> Boolean = { true }): List<T> {
    val seen = ArrayList<T>()
    val observer = androidx.lifecycle.Observer<T> { seen.add(it) }
    observeForever(observer)
    try {
        runMainUntil { seen.any(until) }
    } finally {
        removeObserver(observer)
    }
    return seen
}

fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T = values(until).last()

/** The data of a posted or emitted result. */
val Any?.data: Any? get() = ((if (this is ReportResultState) result else this) as ReportResultData).data
