// Stand-in for a kotlin-reflect static under the name the code uses (reads the imports' scope).
package b20

object e_2 {
    @JvmStatic
    fun f(imports: Any?) = imports.hashCode()
}
