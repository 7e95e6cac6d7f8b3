// Stand-ins for DataStore's internal states under the names the code uses (DataStore is not in the build): uninitialized (g1_2.b),
// data (d_2), a read failure (u0_2) and final (k0_2); a is the version.
package o5

abstract class d1_2(@JvmField val a: Int)

class g1_2 private constructor() : d1_2(-1) {
    companion object {
        @JvmField
        val b = g1_2()
    }
}

class d_2(val value: Any?, val hash: Int, version: Int) : d1_2(version)

class u0_2(val readException: Throwable, version: Int) : d1_2(version)

class k0_2(val finalException: Throwable) : d1_2(Int.MAX_VALUE)
