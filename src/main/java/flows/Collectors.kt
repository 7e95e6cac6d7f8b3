package flows

import app.altano.DispatchingSuspendLambda
import handlers.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import overlay.OverlayController

/** Hands each value to the handler. */
class HandlerCollector(val handler: EventHandler, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = handler.handle(value)
}

/** Shows the controller's overlay on true, hides it on anything else: each animation runs in the scope (kinds 18 and 23). */
class ScopedCollector(val kind: Int, val controller: OverlayController, val scope: CoroutineScope) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val overlay = controller.overlay
        val animation = if (value == true) DispatchingSuspendLambda(overlay.animator, overlay.showSpec, null, 18)
            else DispatchingSuspendLambda(overlay, overlay.hideSpec, null, 23)
        scope.launch(block = animation as suspend CoroutineScope.() -> Unit)
    }
}
