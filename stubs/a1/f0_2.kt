// Stand-in for a record of an unknown library (fields g, e, i).
package a1

class f0_2(@JvmField val g: Any?, @JvmField val e: Any?, @JvmField val i: Any?)
