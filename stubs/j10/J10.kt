// Stand-ins for kotlin-reflect's Java type attributes (a_2: e = visited type parameters), raw types (f_2) and context (d_2).
package j10

class a_2(@JvmField val e: Set<Any?>? = null) {
    companion object {
        @JvmStatic
        fun a(attributes: a_2, how: Any?, flag: Boolean, visited: Set<Any?>?, defaultType: Any?, mask: Int) = a_2(visited)
    }
}

class f_2(name: String) : l20.w_2(name)

class d_2
