// Stand-ins for types of an unknown library: o_2 is built from its providers.
package hn

open class k_2

class o_2(val a: kn.d_2, val b: kn.d_2, val c: kn.d_2, val d: kn.d_2, val e: k_2, val f: k_2, val g: a2.o_2)
