package refresh

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import app.altano.DispatchingSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Pull-to-refresh: how far the indicator is pulled, and whether it shows. */
class RefreshState(val offsetAnimator: OffsetAnimator, val indicator: Indicator) {
    class OffsetAnimator(initial: Float) {
        val animatable = Animatable(initial)
        val offset get() = animatable.value

        fun animateBy(delta: Float, continuation: Continuation<Any?>): Any? =
            suspend { animatable.animateTo(offset + delta) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    class Indicator(val visible: MutableState<Boolean>)

    /** Ends a refresh: the indicator goes back and hides, then onEnd runs (kind 5). */
    @Suppress("UNCHECKED_CAST")
    fun finish(scope: CoroutineScope, onEnd: Runnable) =
        scope.launch(block = DispatchingSuspendLambda(this, onEnd, null, 5) as suspend CoroutineScope.() -> Unit)
}
