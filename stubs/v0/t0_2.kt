// Join: Compose's PressGestureScope under the name the code uses; c() is tryAwaitRelease.
package v0

import androidx.compose.foundation.gestures.PressGestureScope

interface t0_2 : PressGestureScope {
    suspend fun c(): Any? = tryAwaitRelease()
}
