// Stand-ins for Compose's draw scopes under the names the code uses: a draw context (size, canvas, transform), a draw scope (d_2,
// with drawRect n and drawPath b0), the canvas draw scope (b_2) and styles (c_2, f_2.b fill, g_2 stroke).
package p2

import n2.Canvas

class DrawContext(private var size: Long, private val canvas: Canvas, @JvmField val e: hc.a_2) {
    fun y() = size

    fun J(value: Long) {
        size = value
    }

    fun v() = canvas
}

open class d_2(private val context: DrawContext?) {
    val drawn = ArrayList<String>()

    fun k0() = context!!

    companion object {
        @JvmStatic
        fun n(alpha: Float, mask: Int, color: Long, size: Long, scope: d_2) {
            scope.drawn += "rect"
        }

        @JvmStatic
        fun b0(scope: d_2, path: Any?, brush: Any?, alpha: Float, style: c_2?, mask: Int) {
            scope.drawn += "path"
        }
    }
}

class DrawParams {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d = 0L
}

class b_2 : d_2(null) {
    @JvmField val d = DrawParams()
    @JvmField val e = DrawContext(0L, Canvas(android.graphics.Canvas()), hc.a_2(null))

    fun i() = d.d

    fun p0() = androidx.compose.ui.util.packFloats(androidx.compose.ui.util.unpackFloat1(d.d) / 2, androidx.compose.ui.util.unpackFloat2(d.d) / 2)
}

open class c_2

object f_2 {
    @JvmField val b = c_2()
}

class g_2(val width: Float, miter: Int, cap: Float, join: Int, mask: Int) : c_2()
