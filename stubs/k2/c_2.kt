// Stand-in for Compose's CacheDrawScope under the name the code uses: density (b), the draw's size and layout direction (d),
// and the draw it settles on (a).
package k2

import androidx.compose.ui.unit.LayoutDirection

class DrawInfo(private val size: Long, @JvmField val layoutDirection: LayoutDirection) {
    fun i() = size
}

class c_2(private val density: Float, @JvmField val d: DrawInfo) {
    var onDraw: Any? = null

    fun b() = density

    fun a(draw: Any?) {
        onDraw = draw
    }
}
