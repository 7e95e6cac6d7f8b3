package overlay

import animation.FloatAnimator
import animation.HideSpec
import animation.ShowSpec
import app.altano.DispatchingSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** An overlay's visibility (0 hidden, 1 shown) and how it animates in and out. */
class OverlayAnimator(val animator: FloatAnimator, val showSpec: ShowSpec, val hideSpec: HideSpec)

/** Shows (true) or hides (false) its overlay for each value sent to [eventSource], once [start]ed (kind 22). */
class OverlayController(val overlay: OverlayAnimator) {
    val eventSource = EventSource()

    class EventSource {
        val flow = MutableSharedFlow<Boolean>(extraBufferCapacity = 16)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(scope: CoroutineScope) =
        scope.launch(block = DispatchingSuspendLambda(22, this, null) as suspend CoroutineScope.() -> Unit)
}
