// Stand-ins for the Compose Recomposer's internals under the names the code uses (private in the library):
// the runner's lock, state, job and known compositions, and snapshot flows.
package app.runtime

import app.collections.ImmutableSet
import app.collections.ordered.LinkMap
import app.collections.ordered.OrderedSet
import app.ui.values.ValueReader
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias RunnerState = androidx.compose.runtime.Recomposer.State
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

class FrameClock

fun interface RecomposeBlock {
    suspend fun run(scope: CoroutineScope, clock: FrameClock)
}

class ManagedComposition {
    var invalidated = false

    fun invalidateAll() {
        invalidated = true
    }
}

class RecompositionRunner(private val compositions: List<ManagedComposition> = emptyList()) {
    val stateLock = Any()
    var closeCause: Throwable? = null
    val stateFlow = MutableStateFlow(Recomposer.State.Inactive)
    var runnerJob: Job? = null
    val info = RunnerInfo(this)

    /** Idle while a runner job works, inactive without one; a shut-down state stays. */
    fun deriveStateLocked() {
        if (stateFlow.value > Recomposer.State.ShuttingDown) stateFlow.value = if (runnerJob == null) Recomposer.State.Inactive else Recomposer.State.Idle
    }

    fun knownCompositionsLocked(): List<*> = compositions

    companion object {
        val runningRecomposers = MutableStateFlow<ImmutableSet>(OrderedSet(null, null, LinkMap()))
    }
}

class RunnerInfo(val runner: RecompositionRunner) {
    companion object {
        fun unregister(info: RunnerInfo) {
            while (true) {
                val set = RecompositionRunner.runningRecomposers.value as OrderedSet
                if (RecompositionRunner.runningRecomposers.compareAndSet(set, set.minus(info))) return
            }
        }
    }
}

object SnapshotFlows {
    fun snapshotFlow(reader: ValueReader) = SnapshotFlow(reader)
}

/** The values [reader] reads, a new one after each snapshot change. */
class SnapshotFlow(private val reader: ValueReader) {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { androidx.compose.runtime.snapshotFlow { reader() }.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
