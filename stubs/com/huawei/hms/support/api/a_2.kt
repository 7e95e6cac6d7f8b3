// Stand-in for a static: appends a class's Kotlin name to a message.
package com.huawei.hms.support.api

object a_2 {
    @JvmStatic
    fun o(reflection: kotlin.jvm.internal.p0_2, type: Class<*>, builder: StringBuilder): StringBuilder = builder.append(reflection.b(type).qualifiedName)
}
