// Join: g3.l2_2 is Compose's SoftwareKeyboardController; o1_2 stands in for its library-internal implementation over the text input service (a = hide).
package g3

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextInputService

typealias l2_2 = SoftwareKeyboardController

class o1_2(private val input: TextInputService) : SoftwareKeyboardController {
    override fun show() = input.showSoftwareKeyboard()

    override fun hide() = input.hideSoftwareKeyboard()

    fun a() = hide()
}

/** A callback a node is remeasured with (only passed along). */
class s1_2

object n0_2 {
    @JvmStatic
    fun d(width: Float, height: Float) = androidx.compose.ui.util.packFloats(width, height)
}
