package app.coroutine

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the press handling, waits for the release and then reports whether it was released or cancelled.
internal suspend fun sessionFlow(scope: CoroutineScope, store: MutableState<Any?>, action: MutableInteractionSource?, policy: PressGestureScope, timestamp: Long) {
    scope.launch { loadSessionState(store, timestamp, action) }
    // The flag is read once, between the two launches; the second block uses this captured
    // value.
    val flag = policy.tryAwaitRelease()
    scope.launch { runLoadingAction(store, flag, action) }
}
