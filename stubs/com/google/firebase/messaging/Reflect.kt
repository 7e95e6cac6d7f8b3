// Stand-ins for kotlin-reflect internals moved under this package: a components holder (v_2) and a method
// annotation visitor (u_2) that records each annotation's class under the method's signature.
package com.google.firebase.messaging

class v_2(@JvmField val d: Any?)

class u_2(val owner: l20.o0_2, val signature: n10.p_2) {
    @Suppress("UNCHECKED_CAST")
    fun add(classId: Any?) {
        (owner.memberAnnotations!!.getOrPut(signature) { ArrayList<Any?>() } as ArrayList<Any?>) += classId
    }

    fun l0(index: Int, classId: Any?, source: Any?): Any? {
        add("$index:$classId")
        return null
    }

    fun b() {}
}
