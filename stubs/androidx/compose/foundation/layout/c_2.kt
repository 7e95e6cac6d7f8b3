// Join: SizeKt members under the names the code uses (c: the fillMaxSize modifier, d: height, j: width; sizes in dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun d(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic
    fun j(modifier: Modifier, width: Float) = modifier.width(width.dp)
}
