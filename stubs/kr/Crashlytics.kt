// Stand-ins for Crashlytics internals under the names the code uses (Crashlytics is not in the build): the controller's log of
// breadcrumbs (q_2, p_2) and the startup core that sends cached reports (n_2).
package kr

import com.google.android.gms.tasks.TaskCompletionSource

class Worker {
    fun a(task: Runnable) = task.run()
}

class Workers {
    val a = Worker()
}

/** Breadcrumbs logged since [d] (ms). */
class Controller(@JvmField val d: Long) {
    @JvmField val o = Workers()
    val log = ArrayList<String>()
}

class q_2(@JvmField val a: Controller)

class p_2(val controller: Controller, val elapsed: Long, val message: String, val kind: Int) : Runnable {
    override fun run() {
        controller.log += "$elapsed $message"
    }
}

class Reports {
    val sent = ArrayList<Any?>()

    fun p(reports: Any?, marker: Any?) {
        sent += reports
    }
}

class Settings(@JvmField val a: Any?)

class n_2(@JvmField val e: Settings) {
    @JvmField val m = Reports()
    @JvmField val q = TaskCompletionSource<Void?>()
    var exceptionsLogged = false

    companion object {
        @JvmStatic
        fun a(core: n_2) {
            core.exceptionsLogged = true
        }
    }
}
