// Stand-in for the tap gesture's onPress callback type (a suspend function of the press scope and offset).
package app.functions

import androidx.compose.ui.geometry.Offset
import app.gestures.PressGestureScope

interface SuspendCallback {
    suspend fun onPress(scope: PressGestureScope, offset: Offset)
}
