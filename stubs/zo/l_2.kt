// Stand-in for an entry of an unknown library (fields c, b, e).
package zo

class l_2(val kind: Int) {
    @JvmField var c: String? = null
    @JvmField var b: Any? = null
    @JvmField var e: String? = null
}
