// Stand-ins for kotlin-reflect's type internals under the names the code uses: types (w_2) with their arguments (p0_2), supertypes
// (e_2, f_2), intersection constructors (v_2), type substitution (g0, v0_2), erasure (o0_2, y0_2) and the member
// annotation visitor that merged into o0_2.
package l20

import w00.q0_2

/** A type; [parameter] is set when it is a type parameter's own type. */
open class w_2(val name: String, val arguments: List<p0_2> = emptyList(), val parameter: q0_2? = null, val annotations: List<Any?> = emptyList()) {
    val parameters: List<q0_2> get() = arguments.mapNotNull { it.type?.parameter }

    fun N(refiner: m20.f_2): w_2 = this

    fun x() = arguments

    override fun toString() = name
}

/** A flexible type, seen through its lower bound. */
class j10Flexible(val lower: w_2?) : w_2("flexible")

/** A type argument: a type, or a star. */
data class p0_2(val type: w_2?, val star: Boolean = false)

class e_2(@JvmField val a: Collection<w_2>) {
    @JvmField var b: Any? = null
}

open class f_2(private val defaultSupertype: w_2?) {
    var computed = false

    fun d() {
        computed = true
    }

    fun c() = defaultSupertype

    fun g(supertypes: List<w_2>): Any? = supertypes
}

class v_2(@JvmField val b: Collection<w_2>) {
    @JvmField var a: w_2? = null

    fun b() = w_2(b.joinToString(" & "))
}

class g0(val map: Map<*, p0_2>, val kind: Int)

class v0_2(val substitution: g0)

class a0_2

/** The type parameter and attributes of one erasure. */
class n0_2(@JvmField val a: q0_2, @JvmField val b: j10.a_2)

/** Erases type parameters to their bounds; also the member visitor (e: class, f: member annotations). */
class o0_2(@JvmField val e: Any? = null, val memberAnnotations: HashMap<Any?, Any?>? = null, @JvmField val f: HashMap<Any?, Any?>? = null, val kind: Int = 0) {
    fun t(attributes: j10.a_2) = w_2("Any?")

    fun y(parameter: q0_2, attributes: j10.a_2) = parameter.upperBounds.firstOrNull() ?: t(attributes)

    fun E(substitutor: v0_2, bounds: List<w_2>, attributes: j10.a_2): List<w_2> =
        bounds.map { substitutor.substitution.map[it.parameter?.r()]?.type ?: it }
}

object y0_2 {
    fun k(parameter: q0_2, attributes: j10.a_2) = p0_2(null, true)
}
