// Stand-ins for Compose units under the names the code uses: Dp equality (f_2.a) and a boxed IntOffset (l_2).
package c4

object f_2 {
    @JvmStatic
    fun a(a: Float, b: Float) = a == b
}

data class l_2(@JvmField val a: Long)
