// Stand-in for kotlin-reflect's TypeAndDefaultQualifiers under the name the code uses: type (a), qualifiers (b), parameter.
package m10

class a_2(@JvmField val a: Any?, @JvmField val b: Any?, val parameter: w00.q0_2?)
