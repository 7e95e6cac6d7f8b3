// Join: kotlinx.coroutines builder statics under the names the code uses (launch with its defaults).
package a30

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object l0_2 {
    @JvmStatic
    fun t(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun f(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, block = block)

    /** CancellationException with a cause. */
    @JvmStatic
    fun a(message: String, cause: Throwable?) = kotlinx.coroutines.CancellationException(message, cause)

    /** invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmStatic
    fun p(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit) = job.invokeOnCompletion(onCancelling, true, handler)

    @JvmStatic
    fun n(context: CoroutineContext) = context.job

    /** recoverResult: the result an ended coroutine's state stands for. */
    @JvmStatic
    fun u(state: Any?): Any? = f30.b_2.recover(state)
}
