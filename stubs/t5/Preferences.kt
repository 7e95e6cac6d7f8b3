// Stand-ins for DataStore preferences under the names the code uses (DataStore is not in the build): a key (e_2, a = name) and
// mutable preferences (b_2: a() as a map, d() sets a key).
package t5

data class e_2(@JvmField val a: String)

class b_2 {
    private val values = LinkedHashMap<e_2, Any?>()

    fun a(): Map<e_2, Any?> = values

    fun d(key: e_2, value: Any?) {
        values[key] = value
    }
}
