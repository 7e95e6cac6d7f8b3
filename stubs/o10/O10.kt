// Stand-ins for kotlin-reflect's class header reader under the names the code uses: the header (e_2: d version, e multifile
// class name) and the visitor that collects a string array argument (d_2: kind 0 data, 1 strings).
package o10

class e_2 {
    @JvmField var d: IntArray? = null
    @JvmField var e: String? = null
}

class d_2(val outer: Any, val kind: Int) : n10.m_2 {
    val values = ArrayList<String>()

    override fun c(value: Any?) {
        if (value is String) values += value
    }
}
