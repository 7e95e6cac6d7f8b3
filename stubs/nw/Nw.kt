// Stand-ins for classes of an unknown library: s0_2 keeps the entries it is given; x0_2 is built from a context.
package nw

import android.content.Context

class s0_2 {
    val entries = ArrayList<zo.l_2>()

    fun c(entry: zo.l_2) {
        entries += entry
    }
}

class x0_2(val context: Context, val kind: Int)
