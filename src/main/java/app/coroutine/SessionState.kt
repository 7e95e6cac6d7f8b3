package app.coroutine

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

// Stores a press at the packed offset and emits it, so a later release or cancel can end it.
internal suspend fun loadSessionState(store: MutableState<Any?>, timestamp: Long, action: MutableInteractionSource?) {
    val press = PressInteraction.Press(Offset(Float.fromBits((timestamp shr 32).toInt()), Float.fromBits(timestamp.toInt())))
    action?.emit(press)
    store.value = press
}
