package app.state

import androidx.compose.runtime.mutableStateOf

/** A flag the screen shows a loader for. */
class LoadingState(initial: Boolean = false) {
    private val state = mutableStateOf(initial)

    fun getValue() = state.value

    fun setValue(value: Boolean) {
        state.value = value
    }

    /** The loader is no longer shown. */
    fun invalidate() = setValue(false)
}
