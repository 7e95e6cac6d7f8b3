package limits

import app.room.DispatchLambda
import androidx.core.widget.doAfterTextChanged
import be.evvaria.meridianbet.core.modelui.limit.LimitTransactionDataUI
import bindings.LimitInputBinding

/** The limit amount input: each typed text is stored in [limitData] and told to [onEvent]. */
class LimitEvent(binding: LimitInputBinding) {
    @JvmField var limitData: LimitTransactionDataUI? = null
    @JvmField var onEvent: ((LimitValueChanged) -> Unit)? = null

    init {
        val watcher = DispatchLambda(18, binding, this)
        binding.input.doAfterTextChanged { watcher.invoke(it.toString()) }
    }
}

data class LimitValueChanged(val text: String)
