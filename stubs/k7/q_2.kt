// Stand-in for a class merged from library statics: okio's File.toPath (v) and its resource-root filter (g),
// and Brush.linearGradient(colorStops, start, end) (z; offsets come packed, x in the high and y in the low bits).
package k7

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import java.io.File

object q_2 {
    @JvmStatic
    fun v(file: File): File = file.canonicalFile

    /** Whether a zip entry is kept as a resource: class files are not. */
    @JvmStatic
    fun g(path: File) = !path.name.endsWith(".class", ignoreCase = true)

    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun z(stops: Array<out Pair<*, *>>, start: Long, end: Long): Brush =
        Brush.linearGradient(*(stops as Array<Pair<Float, Color>>), start = offset(start), end = offset(end))
}
