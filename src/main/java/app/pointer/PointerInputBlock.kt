package app.pointer

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.gesture.PointerInputHandler
import kotlin.coroutines.Continuation

/** One gesture: waits for it to press down and tells the handler (target) where. */
class PointerInputBlock(val variant: Int, val target: Any?, completion: Continuation<*>?) : GestureBlock {
    override suspend fun AwaitPointerEventScope.gesture() = (target as PointerInputHandler).onPress(awaitFirstDown().position)
}
