// Stand-ins for Compose's border modifier internals under the names the code uses: the node state (m_2: width u, brush v, shape w,
// cache t), its cache (i), the draws it settles on (j_2.g content only, k_2 bitmap, l_2 round rect) and size-change
// nodes (p_2, t_2).
package t0

import androidx.compose.ui.unit.LayoutDirection

class SolidBrush(@JvmField val e: Long)

fun interface BorderShape {
    fun a(size: Long, direction: LayoutDirection, density: Any?): Any?
}

class i {
    @JvmField var a: n2.ImageBitmap? = null
    @JvmField var b: n2.Canvas? = null
    @JvmField var c: p2.b_2? = null
    @JvmField var d: n2.k_2? = null
}

class m_2(@JvmField val u: Float, @JvmField val v: SolidBrush?, @JvmField val w: BorderShape) {
    @JvmField var t: i? = null
}

object j_2 {
    @JvmField val g = "content only"
}

data class k_2(val bounds: n2.Bounds, val image: kotlin.jvm.internal.Ref.ObjectRef<Any?>, val size: Long, val filter: n2.m_2?)

data class l_2(
    val fill: Boolean, val brush: SolidBrush?, val cornerRadius: Long, val halfStroke: Float,
    val strokeWidth: Float, val topLeft: Long, val size: Long, val stroke: p2.g_2,
)

class p_2(@JvmField val x: Boolean, @JvmField val y: () -> Unit)

class t_2(@JvmField val x: Boolean, @JvmField val y: () -> Unit)

/** ScrollState's internals: the value (a), the maximum (d) and the fractional leftover (e). */
class ScrollStateInternals(value: Int, max: Int) {
    @JvmField val a = IntState(value)
    @JvmField val d = IntState(max)
    @JvmField var e = 0f
}

class IntState(private var value: Int) {
    fun l() = value

    fun n(newValue: Int) {
        value = newValue
    }
}
