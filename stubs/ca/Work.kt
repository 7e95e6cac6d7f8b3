// Stand-ins for WorkManager's database preferences (p_2) and cancel-all (g_2.a) under the names the code uses (WorkManager is not in the build).
package ca

class PreferenceDao {
    val values = HashMap<String, Long>()

    fun a(key: String): Long? = values[key]
}

class WorkDatabase {
    private val preferences = PreferenceDao()

    fun f() = preferences
}

class p_2(@JvmField val a: WorkDatabase)

object g_2 {
    /** Cancels all work and records when. */
    @JvmStatic
    fun a(workManager: u9.n_2) {
        workManager.work.clear()
        workManager.a.f().values["last_cancel_all_time_ms"] = System.currentTimeMillis()
    }
}
