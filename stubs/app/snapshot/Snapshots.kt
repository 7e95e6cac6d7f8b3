// Stand-in for Compose's global snapshot statics under the names the code uses: its lock and apply observers.
package app.snapshot

import androidx.compose.runtime.snapshots.Snapshot

object Snapshots {
    val lock = Any()
    val emptyLambda: () -> Unit = {}
    var applyObservers: Collection<Any?> = emptyList()

    fun advanceGlobalSnapshot(block: () -> Unit) {
        block()
        Snapshot.sendApplyNotifications()
    }
}
