// Join: Compose's PointerInputScope and awaitEachGesture under the names the code uses.
package app.pointer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias PointerScope = PointerInputScope

/** The body of one gesture. */
interface GestureBlock {
    suspend fun AwaitPointerEventScope.gesture()
}

object PointerGestures {
    @JvmStatic
    fun runGestures(scope: PointerInputScope, block: GestureBlock, continuation: Continuation<Any?>): Any? =
        suspend { scope.awaitEachGesture { with(block) { gesture() } } }.startCoroutineUninterceptedOrReturn(continuation)
}
