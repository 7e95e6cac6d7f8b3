// Stand-in for a class merged from CameraX's encoder (e: its callback) and Compose's draw transform
// (e: the layer, M translate, L scale about a pivot), which records what it is asked.
package hc

class a_2(@JvmField val e: Any?) {
    val ops = ArrayList<String>()

    fun M(dx: Float, dy: Float) {
        ops += "translate $dx $dy"
    }

    fun L(scaleX: Float, scaleY: Float, pivot: Long) {
        ops += "scale $scaleX $scaleY"
    }
}
