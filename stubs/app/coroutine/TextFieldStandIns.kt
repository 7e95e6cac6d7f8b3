// Stand-ins for Compose's legacy text field internals under the names the code uses: the field's state and layout,
// the input session end, the default line size, and the clickable's press and tap callbacks.
package app.coroutine

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import app.functions.SuspendCallback
import app.geometry.Bounds
import app.gestures.PressGestureScope
import app.interaction.InteractionSourceRef
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.math.ceil

class TextLayoutSpec(val style: TextStyle, val density: Density, val fontResolver: FontFamily.Resolver?)

class TextFieldController(val layoutSpec: TextLayoutSpec) {
    var inputSession: Any? = null
}

class LayoutText(val content: String)

class LayoutInput(val text: LayoutText)

/** A one-line layout of equally wide characters. */
class TextLayout(val layoutInput: LayoutInput, val charWidth: Float, val lineHeight: Float) {
    fun cursorRect(offset: Int) = Bounds(offset * charWidth, 0f, offset * charWidth, lineHeight)
}

class LayoutResultHolder(var value: TextLayout)

object TextInputSupport {
    fun endSession(controller: TextFieldController) {
        controller.inputSession = null
    }
}

object TextMeasureUtils {
    /** The size of one default line of [style]: width in the high 32 bits, height in the low ones. */
    fun defaultSize(style: TextStyle, density: Density, fontResolver: FontFamily.Resolver?): Long {
        val height = ceil(with(density) { (if (style.fontSize.isSpecified) style.fontSize else 14.sp).toPx() }).toLong()
        return (height shl 32) or height
    }
}

/** onPress of a clickable: a press, then its release or cancel, go to the interaction source. */
class TapHandlerLambda(val scope: CoroutineScope, val pressed: MutableState<Any?>, val source: InteractionSourceRef, continuation: Continuation<*>?) : SuspendCallback {
    override suspend fun onPress(scope: PressGestureScope, offset: Offset) =
        sessionFlow(this.scope, pressed, source, scope, (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL))
}

/** onTap of a clickable: runs the click action the state holds. */
class StateLambda(val kind: Int, val onClick: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? = (onClick.value as () -> Unit)()
}
