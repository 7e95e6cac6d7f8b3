// Stand-ins for Compose graphics internals under the names the code uses: the graphics layer scope (j0_2) and its layer
// modifier state (n0_2), outlines (d0_2 generic, f0_2 rounded, e0_2 rectangle), paths (k_2, h_2), bitmaps (z_2 config),
// a tint filter (m_2) and the factories of o_2.
package n2

import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

/** The properties a layer block sets, by name; [d] flags changes, [w] is the compositing strategy. */
class j0_2(private val density: Float = 1f, var height: Float = 0f) {
    val values = HashMap<String, Any?>()
    /**
     * No setter here changes d, while Compose's layer scope flags each property that changes.
     */
    @JvmField var d = 0
    @JvmField var w = 0

    fun a(v: Float) = values.put("alpha", v)
    fun b() = density
    fun c(v: Long) = values.put("ambientShadowColor", v)
    fun d(v: Float) = values.put("cameraDistance", v)
    fun e(v: Boolean) = values.put("clip", v)
    fun f(v: Float) = values.put("rotationX", v)
    fun g(v: Float) = values.put("rotationY", v)
    fun h(v: Float) = values.put("rotationZ", v)
    fun j(v: Float) = values.put("scaleX", v)
    fun k(v: Float) = values.put("scaleY", v)
    fun l(v: Float) = values.put("shadowElevation", v)
    fun o(v: Any?) = values.put("shape", v)
    fun p(v: Long) = values.put("spotShadowColor", v)
    fun t(v: Long) = values.put("transformOrigin", v)
    fun w(v: Float) = values.put("translationX", v)
    fun x(v: Float) = values.put("translationY", v)
}

class n0_2(
    @JvmField val r: Float, @JvmField val s: Float, @JvmField val t: Float, @JvmField val u: Float, @JvmField val v: Float,
    @JvmField val w: Long, @JvmField val x: Any?, @JvmField val y: Boolean, @JvmField val z: Long, @JvmField val A: Long, @JvmField val B: Int,
)

/** Modifier.shadow's layer element: elevation (d), shape, clip, ambient and spot colours. */
class ShadowLayerElement(@JvmField val d: Float, @JvmField val e: Any?, @JvmField val f: Boolean, @JvmField val g: Long, @JvmField val h: Long)

class Bounds(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

class k_2 {
    val path = Path()

    fun e() = path.reset()

    /**
     * Op 0 gives difference and any other op gives union, while Compose also offers intersect, xor
     * and reverse difference.
     */
    fun d(first: k_2, second: k_2, op: Int) = path.op(first.path, second.path, if (op == 0) Path.Op.DIFFERENCE else Path.Op.UNION)

    fun c() = RectF().also { path.computeBounds(it, true) }.let { Bounds(it.left, it.top, it.right, it.bottom) }

    companion object {
        @JvmStatic
        fun a() = k_2()
    }
}

object h_2 {
    @JvmStatic
    fun a(path: k_2, rect: Bounds) = path.path.addRect(rect.a, rect.b, rect.c, rect.d, Path.Direction.CW)

    @JvmStatic
    fun b(path: k_2, rect: m2.c_2) = path.path.addRoundRect(
        RectF(rect.left, rect.top, rect.right, rect.bottom),
        listOf(rect.e, rect.f, rect.g, rect.h).flatMap { listOf(androidx.compose.ui.util.unpackFloat1(it), androidx.compose.ui.util.unpackFloat2(it)) }.toFloatArray(), Path.Direction.CW
    )
}

open class Outline

class d0_2(@JvmField val a: k_2) : Outline()

class f0_2(@JvmField val a: m2.c_2) : Outline()

class e0_2(val rect: Bounds) : Outline()

class m_2(val color: Long, val mode: Int)

class z_2(@JvmField val a: Int)

class ImageBitmap(@JvmField val a: Bitmap, private val config: Int) {
    fun a() = config
}

class Canvas(val canvas: android.graphics.Canvas) {
    fun m() = canvas.save()

    fun j() = canvas.restore()
}

object o_2 {
    @JvmStatic fun h(x: Float, y: Float) = androidx.compose.ui.util.packFloats(x, y)

    @JvmStatic fun b(l: Float, a: Float, b: Float, alpha: Float, space: ColorSpace) = Color(l, a, b, alpha, space).value.toLong()

    /**
     * Config 1 makes an ALPHA_8 bitmap and any other value makes ARGB_8888, so Compose's RGB_565
     * and F16 configs are not kept.
     */
    @JvmStatic fun f(width: Int, height: Int, config: Int) =
        ImageBitmap(Bitmap.createBitmap(width, height, if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888), config)

    @JvmStatic fun a(image: ImageBitmap) = Canvas(android.graphics.Canvas(image.a))
}

object ColorJoins {
    @JvmStatic
    fun convert(color: Long, space: ColorSpace) = Color(color.toULong()).convert(space).value.toLong()
}
