// Stand-in for Compose's Density under the name the code uses: b() is the density.
package c4

class c_2(private val density: Float) {
    fun b() = density
}
