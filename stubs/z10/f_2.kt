// Stand-in for kotlin-reflect's ClassLiteralValue under the name the code uses.
package z10

data class f_2(val classId: u10.b_2, val arrayDimensions: Int)
