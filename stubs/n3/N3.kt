// Stand-ins for Compose semantics under the names the code uses: a receiver's properties (k_2), a value (h_2) and its setter (u_2.c).
package n3

class k_2 {
    val properties = HashMap<String, Any?>()
}

class h_2(@JvmField val a: Any?)

object u_2 {
    @JvmStatic
    fun c(receiver: k_2, value: Any?) = receiver.properties.put("value", value)
}
