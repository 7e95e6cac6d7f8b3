// Stand-in for material3's predictive-back sheet helpers under the name the code uses: the scaled (d) and full (e) heights and
// the transform origin (c, top centre).
package p1

object c0_2 {
    @JvmField val c = androidx.compose.ui.util.packFloats(0.5f, 0f)

    @JvmStatic fun d(scope: n2.j0_2, progress: Float) = scope.height * (1f - progress / 10f)

    @JvmStatic fun e(scope: n2.j0_2, progress: Float) = scope.height
}
