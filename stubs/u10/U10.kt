// Stand-ins for kotlin-reflect's Name (f_2) and ClassId (b_2) under the names the code uses.
package u10

class f_2 private constructor(private val name: String) {
    fun b() = name

    companion object {
        @JvmStatic
        fun e(name: String) = f_2(name)
    }
}

data class b_2(val fqName: String)

object h_2 {
    /** The name of constructors. */
    val e = f_2.e("<init>")
}
