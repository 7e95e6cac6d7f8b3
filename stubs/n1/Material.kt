// Joins: material (M2) composables and types under the names the code uses, called with the compiled callers' composer.
// Parameters whose default-mask bit is set are left to the library's defaults.
@file:OptIn(ExperimentalMaterialApi::class)

package n1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import s1.q_2

typealias j2_2 = androidx.compose.material.ModalBottomSheetValue

/** ButtonDefaults.buttonColors(backgroundColor, contentColor). */
object a0_2 {
    @JvmStatic
    fun a(background: Color, content: Long, composer: q_2, changed: Int, mask: Int): ButtonColors =
        composer.call { ButtonDefaults.buttonColors(backgroundColor = background, contentColor = Color(content.toULong())) }
}

/** Text(text, modifier, style). */
object i5_2 {
    /**
     * Only text, modifier and style reach Text, so the colour, font, spacing, alignment, overflow
     * and line arguments are dropped; material's Text applies them over the style.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle, composer: q_2, changed: Int, changed1: Int, mask: Int,
    ) = composer.call { Text(text, modifier, style = style) }
}

/** Button(onClick, modifier, shape, colors, contentPadding, content). */
object r0_2 {
    @JvmStatic
    fun a(
        onClick: () -> Any?, modifier: Modifier, enabled: Boolean, interactionSource: Any?, shape: Shape, border: BorderStroke?,
        colors: ButtonColors, contentPadding: PaddingValues, content: @Composable RowScope.() -> Unit, composer: q_2, changed: Int, mask: Int,
    ) = composer.call {
        // A given border is dropped here, while material's Button draws it.
        Button({ onClick() }, modifier, enabled = mask and 4 != 0 || enabled, shape = shape, colors = colors, contentPadding = contentPadding, content = content)
    }
}
