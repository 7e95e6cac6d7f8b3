// Stand-in for Compose's RoundRect.isSimple under the name the code uses: all corners share one circular radius.
package e60

object j_2 {
    @JvmStatic
    fun v(rect: m2.c_2) = setOf(rect.e, rect.f, rect.g, rect.h).size == 1 && androidx.compose.ui.util.unpackFloat1(rect.e) == androidx.compose.ui.util.unpackFloat2(rect.e)
}
