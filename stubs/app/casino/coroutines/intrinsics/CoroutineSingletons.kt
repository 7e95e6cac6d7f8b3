// Join: the suspension marker of kotlin.coroutines.intrinsics under the name the code uses.
package app.casino.coroutines.intrinsics

object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
