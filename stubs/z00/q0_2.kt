// Stand-in for kotlin-reflect's value parameter descriptor under the name the code uses: its index (j) and type.
package z00

class q0_2(@JvmField val j: Int, val type: Any?)
