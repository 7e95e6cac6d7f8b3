// Stand-ins for Compose internals under the names the code uses: a rect draw (x_2) and a holder of animated offsets by key (j_2).
package r0

data class x_2(val brush: Any?, val topLeft: Long, val size: Long, val style: p2.c_2, val kind: Int)

class j_2(@JvmField val c: Map<Any?, Any?>)
