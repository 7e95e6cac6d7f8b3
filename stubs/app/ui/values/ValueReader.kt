// Stand-in for a Compose lambda that reads a state's value.
package app.ui.values

import androidx.compose.runtime.MutableState

class ValueReader(val kind: Int, val state: MutableState<Any?>) : () -> Any? {
    override fun invoke() = state.value
}
