// Stand-in for a shrunk Compose lambda that reads a state's value.
package app.ui.values

import app.runtime.StateHolder

class ValueReader(val kind: Int, val state: StateHolder) : () -> Any? {
    override fun invoke() = state.value
}
