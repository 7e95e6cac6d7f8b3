// Stand-ins for Compose layout internals under the names the code uses: coordinates (b0_2) and a node that keeps them (c_2).
package t2

class b0_2

class c_2(@JvmField var i: ((b0_2) -> Unit)? = null) {
    var coordinates: b0_2? = null

    fun g(value: b0_2) {
        coordinates = value
    }
}
