package app.altano

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

/** Runs [task] one at a time: a new run replaces the one in [jobReference]. */
class SuspendTaskHolder(val task: suspend () -> Unit) {
    @JvmField
    val jobReference = AtomicReference<Job?>()
}
