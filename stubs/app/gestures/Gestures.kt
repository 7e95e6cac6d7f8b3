// Stand-ins for Compose's tap and drag gesture internals under the names the code uses: the press scope, the tap
// detector body, and a drag session over a node's position.
package app.gestures

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import app.callbacks.DragHandler
import app.functions.SuspendCallback
import app.listeners.DragEndListener
import app.pointer.GestureBlock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class PressGestureScope(val pointerScope: PointerInputScope) : androidx.compose.foundation.gestures.PressGestureScope, Density by pointerScope {
    private var release = CompletableDeferred<Boolean>()

    fun reset() {
        release = CompletableDeferred()
    }

    fun release(released: Boolean) = release.complete(released)

    override suspend fun tryAwaitRelease() = release.await()

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) throw CancellationException("The press gesture was canceled.")
    }
}

object TapGestureDefaults {
    val noopPress = object : SuspendCallback {
        override suspend fun onPress(scope: PressGestureScope, offset: Offset) {}
    }
}

/** One tap: the press goes to [onPress]; a release (not a cancel) is a tap at its position. */
class TapGestureLambda(
    val scope: CoroutineScope,
    val onPress: SuspendCallback,
    val onTap: (Any?) -> Any?,
    val pressScope: PressGestureScope,
    continuation: Continuation<*>?,
) : GestureBlock {
    override suspend fun AwaitPointerEventScope.gesture() {
        val down = awaitFirstDown()
        down.consume()
        pressScope.reset()
        scope.launch { onPress.onPress(pressScope, down.position) }
        val up = waitForUpOrCancellation()
        pressScope.release(up != null)
        if (up != null) {
            up.consume()
            onTap(up.position)
        }
    }
}

enum class DragDirection { Forward, Backward }

class DragScope

/** A draggable node at [position]; a drag moves it by what its handler is given. */
class DraggableNode(var position: Float = 0f) {
    var dragging = false

    companion object {
        @JvmStatic
        fun resolveDragValue(node: DraggableNode, direction: DragDirection) = if (direction == DragDirection.Forward) node.position else -node.position
    }
}

class DragSession(val deltas: List<Float>) {
    var initialValue: Any? = null

    fun run(handler: DragHandler, endListener: DragEndListener, continuation: Continuation<Any?>): Any? {
        deltas.forEach(handler::drag)
        endListener.end()
        return Unit
    }
}
