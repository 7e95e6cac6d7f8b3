// Join: Compose's MutableState<Boolean> (setValue forwards) and State of a number under the names the code uses.
package snapshot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class MutableValue(val state: MutableState<Boolean>) {
    fun setValue(value: Boolean) {
        state.value = value
    }
}

typealias ObservedNumber = State<*>
