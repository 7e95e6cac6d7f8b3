// Stand-ins for kotlin-reflect's type refiner (f_2) and ClassicTypeSystemContext statics (g_2) under the names the code uses.
package m20

import l20.j10Flexible
import l20.p0_2
import l20.w_2

class f_2

object g_2 {
    fun h(type: Any?): w_2? = (type as? w_2)?.takeIf { it !is j10Flexible }

    fun g(type: Any?): j10Flexible? = type as? j10Flexible

    fun M(flexible: j10Flexible): w_2? = flexible.lower

    fun V(type: w_2?): w_2? = type

    fun J(argument: p0_2) = argument.star

    fun q(argument: p0_2) = argument.type!!
}
