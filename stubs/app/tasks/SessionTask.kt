// Stand-in for the IME adapter's session task: restarts input on the view of the session being published.
package app.tasks

import app.ime.InputMethodBridge
import app.ime.InputSessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SessionTask(val holder: InputSessionHolder, val bridge: InputMethodBridge, continuation: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bridge.restartInput()
    }
}
