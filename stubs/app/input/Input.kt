// Stand-ins for Compose text-field internals under the names the code uses: the edited value's selection, offset mapping,
// and (joins) the text input service and IME options.
package app.input

import androidx.compose.ui.text.TextRange

class EditValue(val selection: TextRange)

fun interface PositionMapping {
    fun toTransformed(offset: Int): Int
}

typealias InputServiceHandle = androidx.compose.ui.text.input.TextInputService
typealias ImeOptionsSpec = androidx.compose.ui.text.input.ImeOptions
