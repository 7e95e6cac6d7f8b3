// Stand-in for the Recomposer's recompose loop (a suspend lambda): runs the block with the frame clock.
package app.recomposer

import app.runtime.FrameClock
import app.runtime.RecomposeBlock
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RecomposeLoopLambda(val block: RecomposeBlock, val clock: FrameClock, continuation: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = block.run(scope, clock)
}
