package app.gesture.drag

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import app.gesture.PointerInputHandler

/** Where the last gesture pressed down. */
class PointerInputState {
    var pressedAt by mutableStateOf<Offset?>(null)
}

/** Keeps each press in the state. */
class PointerInputCallback(val state: PointerInputState, val kind: Int) : PointerInputHandler {
    override fun onPress(position: Offset) {
        state.pressedAt = position
    }
}
