// Stand-ins for Compose geometry under the names the code uses: packed sizes (a_2 box; d_2 reads width d, height b, min c) and
// round rects (c_2: corner radii e top-left, f top-right, g bottom-right, h bottom-left).
package m2

fun packFloats(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)

fun firstFloat(packed: Long) = Float.fromBits((packed shr 32).toInt())

fun secondFloat(packed: Long) = Float.fromBits(packed.toInt())

class a_2(@JvmField val a: Long)

object d_2 {
    @JvmStatic fun d(size: Long) = firstFloat(size)

    @JvmStatic fun b(size: Long) = secondFloat(size)

    @JvmStatic fun c(size: Long) = minOf(d(size), b(size))
}

class c_2(
    val left: Float, @JvmField val e: Long, val top: Float, @JvmField val f: Long,
    val right: Float, @JvmField val g: Long, val bottom: Float, @JvmField val h: Long,
) {
    fun a() = bottom - top

    fun b() = right - left
}
