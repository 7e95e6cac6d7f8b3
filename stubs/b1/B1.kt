// Stand-ins for Compose lambdas: a Float supplier (t0_2) and a colour lambda (z_2).
package b1

typealias t0_2 = () -> Float

data class z_2(val color: s0.e1_2, val kind: Int)
