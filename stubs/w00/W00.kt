// Stand-ins for kotlin-reflect descriptors under the names the code uses: a type parameter (q0_2), a callable with value parameters (c_2), imports (e_2).
package w00

class q0_2(val name: String, val upperBounds: List<l20.w_2> = emptyList()) {
    fun r() = name

    fun h() = name

    fun n() = l20.w_2(name, parameter = this)
}

class c_2(private val valueParameters: List<z00.q0_2>) {
    fun B() = valueParameters
}

class e_2
