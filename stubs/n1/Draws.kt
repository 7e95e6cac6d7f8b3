// Stand-ins for Compose lambdas and values: an outline or path draw (e2_2) and a padding value (b1_2, a1_2).
package n1

data class e2_2(val kind: Int, val shape: Any?, val brush: Any?)

class b1_2(val value: Float) {
    fun j0(unit: Any?) = value

    companion object {
        @JvmStatic
        fun a(padding: b1_2) = padding
    }
}

object a1_2 {
    @JvmField val a = "dp"
}
