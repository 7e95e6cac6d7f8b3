// Join: Modifier.onGloballyPositioned under the name the code uses.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, onPositioned: Function1<*, *>) = modifier.onGloballyPositioned { (onPositioned as (Any?) -> Any?)(it) }
}
