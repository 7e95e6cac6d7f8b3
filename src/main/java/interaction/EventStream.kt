package interaction

import app.altano.DispatchingSuspendLambda
import handlers.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** A stream of events; each one handed to a handler by forward (DispatchingSuspendLambda kind 17). */
class EventStream {
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    @Suppress("UNCHECKED_CAST")
    fun forward(scope: CoroutineScope, handler: EventHandler) =
        scope.launch(block = DispatchingSuspendLambda(this, handler, null, 17) as suspend CoroutineScope.() -> Unit)
}
