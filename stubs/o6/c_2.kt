// Stand-in for Compose's withTransform restore under the name the code uses: restores the canvas and the size.
package o6

object c_2 {
    @JvmStatic
    fun q(context: p2.DrawContext, size: Long) {
        context.v().j()
        context.J(size)
    }
}
