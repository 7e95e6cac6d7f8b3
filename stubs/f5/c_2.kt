// Stand-in for a string concatenation static.
package f5

object c_2 {
    @JvmStatic
    fun h(a: String, separator: Char, b: String) = a + separator + b
}
