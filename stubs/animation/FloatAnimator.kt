// Join: Compose's Animatable<Float> and its AnimationSpec under the names the code uses; animateTo forwards.
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias ShowSpec = AnimationSpec<Float>
typealias HideSpec = AnimationSpec<Float>

class FloatAnimator(val animatable: Animatable<Float, AnimationVector1D>) {
    companion object {
        /** animateTo with its defaults mask (12: initial velocity and end block defaulted). */
        @JvmStatic
        fun animateTo(animator: FloatAnimator, target: Float, spec: AnimationSpec<Float>, initialVelocity: Float?, continuation: Continuation<Any?>, mask: Int): Any? =
            suspend { animator.animatable.animateTo(target, spec, initialVelocity ?: animator.animatable.velocity) }
                .startCoroutineUninterceptedOrReturn(continuation)
    }
}
