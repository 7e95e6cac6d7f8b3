// Stand-in for kotlin-reflect's qualifier computation context under the name the code uses: b = strict mode, d = components.
package l9

class d_2(@JvmField val b: Boolean, @JvmField val d: Any?)
