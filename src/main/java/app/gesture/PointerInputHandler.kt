package app.gesture

import androidx.compose.ui.geometry.Offset

/** Told where each gesture presses down. */
fun interface PointerInputHandler {
    fun onPress(position: Offset)
}
