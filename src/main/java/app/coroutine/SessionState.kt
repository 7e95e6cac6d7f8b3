package app.coroutine

import androidx.compose.ui.geometry.Offset

// Stores a press at the packed offset and emits it, so a later release or cancel can end it.
internal suspend fun loadSessionState(store: s1.z0_2, timestamp: Long, action: x0.i?) {
    val press = x0.k_2(Offset(Float.fromBits((timestamp shr 32).toInt()), Float.fromBits(timestamp.toInt())))
    action?.emit(press)
    store.value = press
}
