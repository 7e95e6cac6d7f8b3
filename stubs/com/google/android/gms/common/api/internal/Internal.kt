// Stand-ins for Play services internals under the names the code uses: RemoteCall (q_2), a factory (l_2), listener holders (m_2, k_2).
package com.google.android.gms.common.api.internal

interface q_2 {
    fun accept(o1: Any?, o2: Any?)
}

interface l_2 {
    fun create(): Any
}

class k_2(val name: String)

class m_2(@JvmField var b: Any?)
