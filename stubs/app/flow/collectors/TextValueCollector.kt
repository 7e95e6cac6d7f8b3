// Stand-in for the text field's collector of its "writeable" flag: a writeable field holds an input session, else it ends it.
package app.flow.collectors

import app.coroutine.TextFieldController
import app.coroutine.TextInputSupport
import app.state.LoadingState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.flow.FlowCollector

class TextValueCollector(
    val controller: TextFieldController,
    val input: TextInputService,
    val loading: LoadingState,
    val options: ImeOptions,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) controller.inputSession = input else TextInputSupport.endSession(controller)
    }
}
