// Stand-ins for Compose's fling constants under the names the code uses: the scroll friction (i0_2.a) and the spline (f0_2.a).
package r0

object i0_2 {
    @JvmField val a = android.view.ViewConfiguration.getScrollFriction()
}

object f0_2 {
    @JvmField val a = Any()
}
