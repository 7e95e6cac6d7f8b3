// Stand-in for a Compose draw node under the name the code uses: its layer reference (l), flags (n, w) and draw (c).
package q2

class b_2(@JvmField val l: Any?, @JvmField val n: Boolean, @JvmField val w: Boolean) {
    var draws = 0

    fun c(scope: p2.d_2) {
        draws++
    }
}
