// Stand-ins for a Play services listener registration under the names the code uses: its state (h_2.b: e flag, f holder, g client)
// and the client that unregisters a listener (a_2.c).
package rp

import com.google.android.gms.common.api.internal.k_2
import com.google.android.gms.common.api.internal.m_2

class a_2 {
    val unregistered = ArrayList<Pair<k_2, Int>>()

    fun c(key: k_2, method: Int) {
        unregistered += key to method
    }
}

class State(@JvmField val f: m_2, @JvmField val g: a_2) {
    @JvmField var e = true
}

class h_2(@JvmField val b: State)
