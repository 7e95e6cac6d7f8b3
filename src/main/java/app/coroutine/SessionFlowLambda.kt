package app.coroutine

import androidx.compose.foundation.gestures.PressGestureScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the press handling, waits for the release and then reports whether it was released or cancelled.
internal suspend fun sessionFlow(scope: CoroutineScope, store: s1.z0_2, action: x0.i?, policy: PressGestureScope, timestamp: Long) {
    scope.launch { loadSessionState(store, timestamp, action) }
    // The flag is read once, between the two launches; the second block uses this captured
    // value.
    val flag = policy.tryAwaitRelease()
    scope.launch { runLoadingAction(store, flag, action) }
}
