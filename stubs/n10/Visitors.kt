// Stand-ins for kotlin-reflect's annotation argument visitors under the names the code uses: l_2 visits one annotation's
// arguments, m_2 an array argument's elements.
package n10

interface l_2 {
    fun z(name: u10.f_2, value: Any?)

    fun e(name: u10.f_2?, value: z10.f_2?)

    fun k(name: u10.f_2?, classId: u10.b_2?, entryName: u10.f_2?)

    fun q(name: u10.f_2): m_2?

    fun s(classId: u10.b_2?, name: u10.f_2?): l_2?

    fun b()
}

interface m_2 {
    fun c(value: Any?)
}

/** A member's JVM signature. */
data class p_2(val signature: String)

/** A class's member annotations: its own, its methods' and its fields'. */
data class c_2(val annotations: Map<Any?, Any?>, val methods: Map<Any?, Any?>, val fields: Map<Any?, Any?>)
