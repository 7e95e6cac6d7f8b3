/*
 * Bundles many unrelated one-argument callbacks into a single Function1 class. The integer kind
 * fixed at construction selects a branch of invoke, and that branch casts both the captured value
 * and the input to the types it expects. The branches copy values onto layer receivers, walk
 * chained nodes, compute supertypes, refined types and type-parameter bounds, scan a Java class
 * reflectively into annotation maps, draw borders through a cached offscreen image and consume
 * scroll deltas. invoke keeps no state of its own: anything that lasts between calls lives in the
 * captured object or in the input it mutates.
 */
package app.lambdas

import android.os.CancellationSignal
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

import n2.ShadowLayerElement as ShadowGraphicsLayerElement

import b1.t0_2
import b1.z_2

import bq.k2_2

import com.google.android.gms.internal.measurement.l5_2
import com.google.firebase.messaging.u_2


import eo.b2_2

import f3.a2_2

import g3.s1_2

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil
import kotlin.math.min

import l20.a0_2
import l20.g0
import l20.o0_2
import l20.p0_2
import l20.v0_2
import l20.w_2
import l20.y0_2

import n1.a1_2
import n1.b1_2
import n1.e2_2

import n2.d0_2
import n2.e0_2
import n2.f0_2
import n2.j0_2
import n2.s_2

import nr.t1_2

import o5.f1_2
import o5.k0_2
import o5.s0_2

import r0.x_2

import s0.e1_2

import s1.h0_2

import t0.ScrollStateInternals

import t2.b0_2

import w00.q0_2

/**
 * captured is the only value a branch reads besides the input. kind picks the branch, and any kind
 * outside 0..28, negatives included, falls to the final else branch. A captured value of the wrong
 * type fails only when a branch casts it during invoke, not at construction.
 */
class MultiLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds a kind 1 instance around imports. context, type and attributes are accepted but not
     * stored, so only imports ever reaches invoke.
     */
    constructor(imports: w00.e_2?, context: j10.d_2?, type: a0_2?, attributes: j10.a_2?) : this(imports, 1)

    /**
     * The result type depends entirely on kind. Side-effect branches return Unit, kind 1 and the
     * early exits of kind 7 return null, and the other branches return a computed value.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // NaN marks a field of transform as unset. Each property is forwarded to the receiver
            // only when it holds a real number, so unset properties keep whatever the receiver
            // already had.
            0 -> {
                val receiver = input as j0_2
                val transform = captured as n4.l_2
                if (!transform.d.isNaN() || !transform.e.isNaN()) {
                    // When only one of d and e is set, the other half of the pair defaults to
                    // 0.5f. For example, d = 0.2 with e = NaN passes n2.o_2.h(0.2f, 0.5f).
                    receiver.t(
                        n2.o_2.h(
                            if (transform.d.isNaN()) 0.5f else transform.d,
                            if (transform.e.isNaN()) 0.5f else transform.e,
                        ),
                    )
                }
                if (!transform.f.isNaN()) {
                    receiver.f(transform.f)
                }
                if (!transform.g.isNaN()) {
                    receiver.g(transform.g)
                }
                if (!transform.h.isNaN()) {
                    receiver.h(transform.h)
                }
                if (!transform.i.isNaN()) {
                    receiver.w(transform.i)
                }
                if (!transform.j.isNaN()) {
                    receiver.x(transform.j)
                }
                if (!transform.k.isNaN()) {
                    receiver.l(transform.k)
                }
                // l and m are written as a pair. If either is set, both setters run and the unset
                // one gets 1f, so l = 2 with m = NaN calls j(2f) and then k(1f).
                if (!transform.l.isNaN() || !transform.m.isNaN()) {
                    receiver.j(if (transform.l.isNaN()) 1f else transform.l)
                    receiver.k(if (transform.m.isNaN()) 1f else transform.m)
                }
                if (!transform.n.isNaN()) {
                    receiver.a(transform.n)
                }
                Unit
            }
            // input is cast only so that a wrong type fails. When imports is null nothing runs,
            // and the branch returns null either way.
            1 -> {
                val resolver = input as m20.f_2
                val imports = captured as w00.e_2?
                imports?.let { b20.e_2.f(it) }
                null
            }
            2 -> {
                val node = input as j2.f_2
                // A node whose d.q is false returns SkipSubtreeAndContinueTraversal at once, and
                // its s and r fields are left untouched.
                if (!node.d.q) {
                    a2_2.SkipSubtreeAndContinueTraversal
                } else {
                    val currentRemeasurable = node.s
                    if (currentRemeasurable != null) {
                        val onRemeasuredCallback = captured as s1_2
                        // A fresh kind 2 instance with the same captured value is applied to the
                        // node held in s. Only when that call returns ContinueTraversal are the
                        // same instance and that node passed on to f3.f_2.y.
                        val onRemeasuredCallbackIterator = MultiLambda(onRemeasuredCallback, 2)
                        if (onRemeasuredCallbackIterator(currentRemeasurable) ==
                            a2_2.ContinueTraversal
                        ) {
                            f3.f_2.y(
                                currentRemeasurable,
                                onRemeasuredCallbackIterator,
                            )
                        }
                    }
                    // s and r are cleared after use, so a later visit to this node finds s null
                    // and simply returns ContinueTraversal.
                    node.s = null
                    node.r = null
                    a2_2.ContinueTraversal
                }
            }
            3 -> {
                val scope = input as j0_2
                val element = captured as ShadowGraphicsLayerElement
                val elevation = element.d
                // l receives element.d multiplied by scope.b(), not the raw value. With b() = 2.5
                // and d = 4, it gets 10.
                scope.l(scope.b() * elevation)
                scope.o(element.e)
                scope.e(element.f)
                scope.c(element.g)
                scope.p(element.h)
                Unit
            }
            // owner.d() runs before state.a is read. When state.a is empty, the single value from
            // owner.c() is used instead, or an empty list when that is also null. owner.g of the
            // chosen list is then stored in state.b.
            4 -> {
                val state = input as l20.e_2
                val owner = captured as l20.f_2
                owner.d()
                var supertypes: Collection<w_2> = state.a
                if (supertypes.isEmpty()) {
                    supertypes = owner.c()?.let { listOf(it) } ?: emptyList()
                }
                // A collection that is already a List is passed as it is; any other collection is
                // first copied with toList.
                state.b = owner.g(supertypes as? List<w_2> ?: supertypes.toList())
                Unit
            }
            5 -> {
                val refiner = input as m20.f_2
                val typeConstructor = captured as l20.v_2
                var isChanged = false
                // Every element of typeConstructor.b is passed through N(refiner). isChanged
                // becomes true as soon as there is one element, so only an empty b keeps the
                // original typeConstructor.
                val result = typeConstructor.b.map {
                    val refined = it.N(refiner)
                    isChanged = true
                    refined
                }
                var newType: l20.v_2? = null
                // Whichever instance ends up chosen, new or original, its b() result is what this
                // branch returns.
                if (isChanged) {
                    val alternative = typeConstructor.a?.N(refiner)
                    result.isEmpty()
                    // The LinkedHashSet drops duplicate refined elements while keeping their
                    // first-seen order. The refined form of a, or null when a is null, is copied
                    // onto the new instance.
                    val refinedSet = LinkedHashSet(result)
                    refinedSet.hashCode()
                    newType = l20.v_2(refinedSet)
                    newType.a = alternative
                }
                (newType ?: typeConstructor).b()
            }
            6 -> {
                val typeParameter = input as l20.n0_2
                val resolver = captured as o0_2
                val typeConstructor = typeParameter.a
                val originalType = typeParameter.b
                val visited = originalType.e

                // This guards against cycles. visited is originalType.e, and if it already holds
                // typeConstructor.h(), the branch stops and returns resolver.t(originalType)
                // instead of descending again.
                if (visited != null && visited.contains(typeConstructor.h())) {
                    resolver.t(originalType)
                } else {
                    val defaultType = typeConstructor.n()
                    // The type parameters reachable from the default type are gathered in
                    // insertion order, and each one is then keyed by its r() value.
                    val parameters = LinkedHashSet<q0_2>()
                    t1_2.extractTypeParameters(defaultType, defaultType, parameters, visited)
                    // A parameter already in visited maps to y0_2.k(parameter, originalType).
                    // Every other parameter is resolved through resolver.y with a copy of
                    // originalType whose visited set also holds typeConstructor, so a nested
                    // resolution that reaches the same constructor stops at the guard above.
                    val substitutionMap = parameters.associateBy({ it.r() }) { parameter ->
                        if (visited != null && visited.contains(parameter)) {
                            y0_2.k(parameter, originalType)
                        } else {
                            val currentVisited = originalType.e
                            gf.a_2.q(
                                parameter,
                                originalType,
                                resolver.y(
                                    parameter,
                                    j10.a_2.a(
                                        originalType,
                                        null,
                                        false,
                                        if (currentVisited != null) currentVisited + typeConstructor else setOf(typeConstructor),
                                        null,
                                        47,
                                    ),
                                ),
                            )
                        }
                    }
                    // The substitution map feeds resolver.E together with the declared upper
                    // bounds. An empty result falls back to resolver.t(originalType), exactly one
                    // result is returned as it is, and more than one throws
                    // IllegalArgumentException.
                    val computedBounds = resolver.E(v0_2(g0(substitutionMap, 1)), typeConstructor.upperBounds, originalType)
                    if (computedBounds.isNotEmpty()) {
                        if (computedBounds.size != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        computedBounds.single()
                    } else {
                        resolver.t(originalType)
                    }
                }
            }
            // Produces one m10.a_2 per type argument, pairing it with the matching constructor
            // parameter and carrying annotations down. The branch returns null when there is no
            // type or no constructor.
            7 -> {
                val typeWithQualifiers = input as m10.a_2
                val unprocessedAnnotations = typeWithQualifiers.b
                val type = typeWithQualifiers.a
                val receiver = captured as l9.d_2

                // With receiver.b set, a non-null type must be a w_2, or IllegalArgumentException
                // names its class. A j10.f_2 ends the branch with null.
                if (receiver.b && type != null) {
                    if (type !is w_2) {
                        val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                            .append(type).append(", ")
                        throw IllegalArgumentException(
                            com.huawei.hms.support.api.a_2.o(kotlin.jvm.internal.p0_2.a, type.javaClass, builder)
                                .toString(),
                        )
                    }
                    if (type is j10.f_2) {
                        return null
                    }
                }
                if (type != null) {
                    // The simple form comes from m20.g_2.h. If that is null and m20.g_2.g gives a
                    // value, its M form is tried, and h is retried only when M also returns null.
                    var simpleType = m20.g_2.h(type)
                    if (simpleType == null) {
                        val flexibleType = m20.g_2.g(type)
                        if (flexibleType != null) {
                            simpleType = m20.g_2.M(flexibleType)
                            if (simpleType == null) {
                                simpleType = m20.g_2.h(type)
                            }
                        } else {
                            simpleType = m20.g_2.h(type)
                        }
                    }
                    val constructor = m20.g_2.V(simpleType)
                    if (constructor != null) {
                        val superTypes = constructor.parameters as Iterable<q0_2>
                        // Unlike the check above, this one runs whether or not receiver.b is set,
                        // so any type that is not a w_2 but has a constructor throws here.
                        if (type !is w_2) {
                            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(type).append(", ")
                            throw IllegalArgumentException(
                                com.huawei.hms.support.api.a_2.o(kotlin.jvm.internal.p0_2.a, type.javaClass, builder)
                                    .toString(),
                            )
                        }
                        val arguments = type.x() as Iterable<p0_2>
                        // zip stops at the shorter of the two sequences, so extra parameters or
                        // extra arguments are dropped without an error.
                        superTypes.zip(arguments) { superTypeParameter, argument ->
                            if (m20.g_2.J(argument)) {
                                m10.a_2(null, unprocessedAnnotations, superTypeParameter)
                            } else {
                                val unwrapType = m20.g_2.q(argument)
                                val annotationQualifiedApplicabilityType =
                                    ((receiver.d as com.google.firebase.messaging.v_2).d as h10.a_2).q
                                        .b(unprocessedAnnotations, unwrapType.annotations)
                                m10.a_2(unwrapType, annotationQualifiedApplicabilityType, superTypeParameter)
                            }
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Indexes the result of argument.B() with declaration.j. An index past the end throws
            // an IndexOutOfBoundsException.
            8 -> {
                val argument = input as w00.c_2
                val declaration = captured as z00.q0_2
                (argument.B()[declaration.j] as z00.q0_2).type
            }
            // This is a completion callback. A null throwable leaves the signal alone, and any
            // non-null throwable cancels it.
            9 -> {
                val error = input as Throwable?
                if (error != null) {
                    (captured as CancellationSignal).cancel()
                }
                Unit
            }
            // The input must be a Number, or the cast throws. The returned value comes only from
            // b1_2.a(paddingValue).j0(a1_2.a).
            10 -> {
                (input as Number).toFloat()
                val paddingValue = captured as b1_2
                b1_2.a(paddingValue).j0(a1_2.a)
            }
            // Reads the declared methods, constructors and fields of mv.a through reflection and
            // records their annotations by member signature. It returns n10.c_2 built from the
            // three maps.
            11 -> {
                val mv = input as b10.b_2
                val klass = captured as b2_2

                val annotations = HashMap<Any?, Any?>()
                val methods = HashMap<Any?, Any?>()
                val fields = HashMap<Any?, Any?>()
                val memberVisitor = o0_2(klass, annotations, methods, 3)
                val jClass = mv.a

                // Only declared members are read, so inherited methods, constructors and fields
                // are never recorded.
                for (method: Method in jClass.declaredMethods) {
                    val name = u10.f_2.e(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(c10.c_2.b(parameterType))
                    }
                    // The signature is the converted name followed by the c10.c_2.b descriptors of
                    // the parameters in parentheses, then the descriptor of the return type.
                    val desc = builder.append(")").append(c10.c_2.b(method.returnType)).toString()
                    val signature = n10.p_2(name.b() + desc)
                    val methodVisitor = u_2(memberVisitor, signature)
                    for (annotation: Annotation in method.declaredAnnotations) {
                        y.e_2.I(methodVisitor, annotation)
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (index in parameterAnnotations.indices) {
                        for (annotation: Annotation in parameterAnnotations[index]) {
                            val annotationClass = annotation.annotationClass.java
                            val annotationVisitor = methodVisitor.l0(index, c10.c_2.a(annotationClass), b10.a_2(annotation))
                            if (annotationVisitor != null) {
                                y.e_2.J(annotationVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // b() is called once per method, after the method's own annotations and its
                    // parameter annotations have been passed in.
                    methodVisitor.b()
                }
                for (constructor: Constructor<*> in jClass.declaredConstructors) {
                    val name = u10.h_2.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(c10.c_2.b(parameterType))
                    }
                    // Constructors use the name from u10.h_2.e and always end in V, whereas
                    // methods use their own converted name and return type.
                    val desc = builder.append(")V").toString()
                    val signature = n10.p_2(name.b() + desc)
                    val methodVisitor = u_2(memberVisitor, signature)
                    for (annotation: Annotation in constructor.declaredAnnotations) {
                        y.e_2.I(methodVisitor, annotation)
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        // For example, a constructor with three parameter types but only two
                        // annotation arrays gets offset 1, so the annotations in array 0 are
                        // reported for parameter 1.
                        for (index in parameterAnnotations.indices) {
                            for (annotation: Annotation in parameterAnnotations[index]) {
                                val annotationClass = annotation.annotationClass.java
                                val annotationVisitor =
                                    methodVisitor.l0(index + offset, c10.c_2.a(annotationClass), b10.a_2(annotation))
                                if (annotationVisitor != null) {
                                    y.e_2.J(annotationVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.b()
                }
                // A field signature joins the converted name and the type descriptor with '#';
                // there is no parenthesised part.
                for (field: Field in jClass.declaredFields) {
                    val name = u10.f_2.e(field.name)
                    val desc = c10.c_2.b(field.type)
                    val signature = n10.p_2(f5.c_2.h(name.b(), '#', desc))

                    val annotationArray = ArrayList<Any?>()
                    for (annotation: Annotation in field.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val annotationVisitor =
                            (memberVisitor.e as b2_2).Y(
                                c10.c_2.a(annotationClass),
                                b10.a_2(annotation),
                                annotationArray,
                            )
                        if (annotationVisitor != null) {
                            y.e_2.J(annotationVisitor, annotation, annotationClass)
                        }
                    }
                    // A field gets an entry in memberVisitor.f only when at least one annotation
                    // was collected for it, so unannotated fields leave no trace.
                    if (annotationArray.isNotEmpty()) {
                        (memberVisitor.f as HashMap<Any?, Any?>).put(signature, annotationArray)
                    }
                }
                n10.c_2(annotations, methods, fields)
            }
            // Copies every property from state onto the receiver. w, x, f, g and h are always set
            // to 0f, whatever state holds.
            12 -> {
                val receiver = input as j0_2
                val state = captured as n2.n0_2
                receiver.j(state.r)
                receiver.k(state.s)
                receiver.a(state.t)
                receiver.w(0f)
                receiver.x(0f)
                receiver.l(state.u)
                receiver.f(0f)
                receiver.g(0f)
                receiver.h(0f)
                receiver.d(state.v)
                receiver.t(state.w)
                receiver.o(state.x)
                receiver.e(state.y)
                receiver.c(state.z)
                receiver.p(state.A)
                // Comparing first means that assigning an unchanged strategy leaves receiver.d as
                // it was.
                val compositingStrategy = state.B
                if (receiver.w != compositingStrategy) {
                    // Flag the changed value before storing it
                    receiver.d = receiver.d or 0x80000
                    receiver.w = compositingStrategy
                }
                Unit
            }
            13 -> {
                val it = input as n3.k_2
                // The captured value's a field and the input are handed to n3.u_2.c.
                n3.u_2.c(it, (captured as n3.h_2).a)
                Unit
            }
            14 -> {
                val receiver = input as MutableList<Any?>
                val valueSource = captured as t0_2
                // Appends the current value of valueSource and returns true. A value that is not a
                // Float makes the cast throw ClassCastException.
                receiver.add(valueSource.invoke() as Float)
                true
            }
            15 -> {
                val error = input as Throwable?
                val source = captured as o5.a0_2
                val dbLazy = source.j
                if (error != null) {
                    // A non-null throwable is pushed into source.h wrapped in k0_2.
                    source.h.updateState(k0_2(error))
                }
                // isInitialized is checked so that closing never forces the lazy value to be
                // created only to close it.
                if (dbLazy.isInitialized()) {
                    (dbLazy.value as f1_2).close()
                }
                Unit
            }
            16 -> {
                val file = input as File
                val baseContext: CoroutineContext = (captured as f30.d_2).d
                // Creates s0_2 for the given file, using the context taken from the captured
                // object's d field.
                s0_2(file, baseContext)
            }
            17 -> {
                val scope = input as j0_2
                val progress = ((captured as s0.c_2).d() as Number).toFloat()
                val scaledHeight = p1.c0_2.d(scope, progress)
                val fullHeight = p1.c0_2.e(scope, progress)
                // k gets the ratio of the two p1.c0_2 values for the current progress. With d = 50
                // and e = 200 it is 0.25, and an e of 0 gives 1f instead of a division by zero.
                scope.k(if (fullHeight == 0f) 1f else scaledHeight / fullHeight)
                scope.t(p1.c0_2.c)
                Unit
            }
            18 -> {
                val drawScope = input as p2.d_2
                val node = captured as q2.b_2
                val ref = node.l
                // With n and w set and a non-null l, drawing happens with ref applied between a
                // save and a restore on the draw context. Otherwise node.c draws directly.
                if (node.n && node.w && ref != null) {
                    val drawContext = drawScope.k0()
                    val previousSize = drawContext.y()
                    drawContext.v().m()
                    try {
                        ((drawContext.e as hc.a_2).e as ir.c_2).v().d(ref)
                        node.c(drawScope)
                    } finally {
                        // This runs in finally, so the saved size is restored even if node.c
                        // throws.
                        o6.c_2.q(drawContext, previousSize)
                    }
                } else {
                    node.c(drawScope)
                }
                Unit
            }
            19 -> {
                // True only when the input equals the captured value by equals.
                input == captured
            }
            20 -> {
                val alignmentLinesOwner = captured as r0.j_2
                // Looks up the input in alignmentLinesOwner.c. A missing entry yields c4.l_2(0L);
                // otherwise the a field of the State's current value is wrapped again.
                val rawPosition = alignmentLinesOwner.c[input] as State<Any?>?
                c4.l_2(if (rawPosition != null) (rawPosition.value as c4.l_2).a else 0L)
            }
            21 -> {
                val m = input as s0.m_2
                val receiver = captured as ColorSpace
                // Each component is clamped before the color is built in Oklab and converted into
                // the captured color space. For example, b = 1.3 becomes 1f and c = -0.7 becomes
                // -0.5f.
                val transform = s_2.a(
                    n2.o_2.b(
                        m.b.coerceIn(0f, 1f),
                        m.c.coerceIn(-.5f, .5f),
                        m.d.coerceIn(-.5f, .5f),
                        m.a.coerceIn(0f, 1f),
                        ColorSpaces.Oklab,
                    ),
                    receiver,
                )
                s_2(transform)
            }
            22 -> {
                // Counts calls. The counter rises by one per string, and the value before the
                // increment is returned.
                input as String
                ((captured as k2_2).f as AtomicInteger).getAndIncrement()
            }
            23 -> {
                val text = input as String
                (captured as StringBuilder).append(text)
                Unit
            }
            24 -> {
                input as h0_2
                val color = captured as e1_2
                // The input is only type-checked; the result depends on the captured color alone.
                z_2(color, 13)
            }
            25 -> {
                val info = input as k2.c_2
                val state = captured as t0.m_2

                val width = state.u
                // A border is drawn only for a non-negative scaled width and a positive m2.d_2.c
                // value; otherwise t0.j_2.g is handed to info.a.
                if (info.b() * width >= 0f && m2.d_2.c(info.d.i()) > 0f) {
                    // A width that c4.f_2.a treats as equal to 0 still draws 1 pixel. Any other
                    // width is scaled by info.b() and rounded up.
                    val desiredPx = if (c4.f_2.a(state.u, 0f)) {
                        1f
                    } else {
                        ceil(info.b() * state.u)
                    }
                    val minDimension = m2.d_2.c(info.d.i())
                    // The stroke is capped at half the m2.d_2.c value, rounded up. With info.b() =
                    // 2.5 and u = 1.5 the width is ceil(3.75) = 4, and with c = 6 the cap is 3. So
                    // strokeWidth is 3, halfStroke 1.5 and doubleStroke 6.
                    val strokeWidth = min(desiredPx, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Placing the corner at half the stroke and shrinking the size by the full
                    // stroke centres a stroke of that width just inside the edges. With a stroke
                    // of 3, it covers 0 to 3 from each edge.
                    val topLeft = l5_2.offset(halfStroke, halfStroke)
                    val borderSize = g3.n0_2.d(
                        m2.d_2.d(info.d.i()) - strokeWidth,
                        m2.d_2.b(info.d.i()) - strokeWidth,
                    )
                    // With c = 6 and a stroke of 3, 6 is not greater than 6, so the shape is
                    // stroked. With c = 5 the cap is ceil(2.5) = 3, and 6 > 5 makes fillArea true.
                    val doubleStroke = strokeWidth * 2f
                    // The stroke covers the whole shape
                    val fillArea = doubleStroke > m2.d_2.c(info.d.i())

                    // The class of the outline picks one of three branches; any other class throws
                    // NoWhenBranchMatchedException.
                    val outline = state.w.a(info.d.i(), info.d.layoutDirection, info)
                    if (outline is d0_2) {
                        val brush = state.v
                        val outlinePath = outline.a
                        // For a general path, fillArea draws the outline directly. Otherwise the
                        // stroke is rendered once into an offscreen image and drawn from that
                        // image.
                        if (fillArea) {
                            info.a(e2_2(17, outline, brush))
                        } else {
                            val bitmapConfig: Int
                            val colorFilter: n2.m_2?
                            if (brush != null) {
                                colorFilter = n2.m_2(brush.e, 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val bounds = outlinePath.c()
                            val top = bounds.b
                            val left = bounds.a
                            // The cache in state.t and its path are created on first use and
                            // reused afterwards. path.e() resets the path before each rebuild.
                            var cache = state.t
                            if (cache == null) {
                                cache = t0.i()
                                state.t = cache
                            }
                            var path = cache.d
                            if (path == null) {
                                path = n2.k_2.a()
                                cache.d = path
                            }
                            path.e()
                            n2.h_2.a(path, bounds)
                            path.d(path, outlinePath, 0)
                            val imageRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                            // The checks below compare the upper 32 bits of bitmapSize with the
                            // image width and the lower 32 bits with its height.
                            val bitmapSize = a.a_2.a(
                                ceil(bounds.c - left).toInt(),
                                ceil(bounds.d - top).toInt(),
                            )
                            var image = cache.a
                            var canvas = cache.b
                            val currentConfig = if (image != null) n2.z_2(image.a()) else null
                            // A cached image whose n2.z_2 value has a equal to 0 matches any
                            // requested config; otherwise its a must equal bitmapConfig.
                            val configMatches = if (currentConfig == null || currentConfig.a != 0) {
                                val config = if (image != null) n2.z_2(image.a()) else null
                                config != null && bitmapConfig == config.a
                            } else {
                                true
                            }
                            // Recreate the cached bitmap when it is missing, too small or has another config
                            if (image == null || canvas == null ||
                                (bitmapSize shr 32).toInt() > image.a.width ||
                                (bitmapSize and 0xffffffffL).toInt() > image.a.height ||
                                !configMatches
                            ) {
                                // A cached image that is large enough is kept even when it is
                                // bigger than needed. For example, a cached 100 by 50 image with a
                                // 80 by 60 request is replaced, because 60 exceeds 50.
                                image = n2.o_2.f(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    bitmapConfig,
                                )
                                cache.a = image
                                canvas = n2.o_2.a(image)
                                cache.b = canvas
                            }
                            var canvasScope = cache.c
                            if (canvasScope == null) {
                                canvasScope = p2.b_2()
                                cache.c = canvasScope
                            }
                            val drawContext = canvasScope.e
                            val drawParams = canvasScope.d
                            val size = a.a_2.L(bitmapSize)
                            val layoutDirection = info.d.layoutDirection
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            // The four drawParams fields are saved, pointed at info, the layout
                            // direction, the offscreen canvas and the packed size for this draw,
                            // and restored after canvas.j().
                            drawParams.a = info
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = size
                            canvas.m()
                            p2.d_2.n(0f, 58, s_2.b, size, canvasScope)
                            // Translating by minus the bounds origin moves the top-left corner of
                            // the outline to the image origin. The finally block undoes the
                            // translation even if drawing throws.
                            val dx = -left
                            val dy = -top
                            (drawContext.e as hc.a_2).M(dx, dy)
                            try {
                                // The outline is stroked at doubleStroke, twice the border width.
                                p2.d_2.b0(canvasScope, outline.a, brush, 0f, p2.g_2(doubleStroke, 0, 0f, 0, 30), 52)
                                // Each scale factor is (extent + 1) / extent, applied around
                                // canvasScope.p0(). For a 100-pixel extent, that is 1.01.
                                val scaleX = (m2.d_2.d(canvasScope.i()) + 1f) / m2.d_2.d(canvasScope.i())
                                val scaleY = (m2.d_2.b(canvasScope.i()) + 1f) / m2.d_2.b(canvasScope.i())
                                val pivot = canvasScope.p0()
                                val savedSize = drawContext.y()
                                drawContext.v().m()
                                try {
                                    (drawContext.e as hc.a_2).L(scaleX, scaleY, pivot)
                                    p2.d_2.b0(canvasScope, path, brush, 0f, null, 28)
                                } finally {
                                    drawContext.v().j()
                                    drawContext.J(savedSize)
                                }
                            } finally {
                                (drawContext.e as hc.a_2).M(-dx, -dy)
                            }
                            canvas.j()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // The finished image is stored in imageRef and passed to t0.k_2
                            // together with the bounds, the packed size and the color filter.
                            image.a.prepareToDraw()
                            imageRef.element = image
                            info.a(t0.k_2(bounds, imageRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is f0_2) {
                        val brush = state.v
                        val roundRect = outline.a
                        // When e60.j_2.v accepts the rounded rectangle, t0.l_2 draws it from the
                        // top-left corner radius and the precomputed geometry without building a
                        // path.
                        if (e60.j_2.v(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = p2.g_2(strokeWidth, 0, 0f, 0, 30)
                            info.a(t0.l_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                        } else {
                            var cache = state.t
                            if (cache == null) {
                                cache = t0.i()
                                state.t = cache
                            }
                            var path = cache.d
                            if (path == null) {
                                path = n2.k_2.a()
                                cache.d = path
                            }
                            path.e()
                            n2.h_2.b(path, roundRect)
                            // Unless fillArea is set, an inner rounded rectangle inset by
                            // strokeWidth is combined into path through path.d. Each of its
                            // corners is adjusted by com.bumptech.glide.c_2.B(strokeWidth,
                            // radius).
                            if (!fillArea) {
                                val innerPath = n2.k_2.a()
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                val innerTopLeft = com.bumptech.glide.c_2.B(strokeWidth, roundRect.e)
                                val innerTopRight = com.bumptech.glide.c_2.B(strokeWidth, roundRect.f)
                                val innerBottomLeft = com.bumptech.glide.c_2.B(strokeWidth, roundRect.h)
                                val innerBottomRight = com.bumptech.glide.c_2.B(strokeWidth, roundRect.g)
                                n2.h_2.b(
                                    innerPath,
                                    m2.c_2(
                                        strokeWidth,
                                        innerTopLeft,
                                        strokeWidth,
                                        innerTopRight,
                                        innerRight,
                                        innerBottomRight,
                                        innerBottom,
                                        innerBottomLeft,
                                    ),
                                )
                                path.d(path, innerPath, 0)
                            }
                            info.a(e2_2(18, path, brush))
                        }
                    } else {
                        // Only e0_2 remains here; any other outline type throws.
                        if (outline !is e0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = state.v
                        // A filled rectangle starts at the origin and covers the full size with
                        // p2.f_2.b. A stroked one is inset by topLeft and borderSize and uses a
                        // stroke of strokeWidth.
                        val rectTopLeft = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) info.d.i() else borderSize
                        val style: p2.c_2 = if (fillArea) p2.f_2.b else p2.g_2(strokeWidth, 0, 0f, 0, 30)
                        info.a(x_2(brush, rectTopLeft, rectSize, style, 1))
                    }
                } else {
                    info.a(t0.j_2.g)
                }
            }
            26 -> {
                val size = (input as m2.a_2).a
                val state = captured as t0.p_2
                // state.y runs only while state.x is true.
                if (state.x) {
                    state.y.invoke()
                }
                Unit
            }
            27 -> {
                val size = (input as m2.a_2).a
                val state = captured as t0.t_2
                // Same as kind 26 for a t0.t_2 state: y runs only when x is true.
                if (state.x) {
                    state.y.invoke()
                }
                Unit
            }
            28 -> {
                val floatAmount = (input as Number).toFloat()
                val state = captured as ScrollStateInternals
                val current = state.a

                // The delta and the fractional remainder stored in state.e are added to the
                // current position, then clamped to the range 0 to state.d.l().
                val absolute = current.l() + floatAmount + state.e
                val newValue = absolute.coerceIn(0f, state.d.l().toFloat())
                val changed = absolute != newValue
                val consumed = newValue - current.l()

                // Keep the fractional remainder for the next delta
                val consumedDelta = Math.round(consumed)
                // Example: current 10, delta 2.7, e 0.4 and maximum 100 give absolute 13.1 and
                // consumed 3.1. The position becomes 13, e about 0.1, and 2.7 is returned because
                // nothing was clamped.
                current.n(current.l() + consumedDelta)
                state.e = consumed - consumedDelta

                // Example with clamping: current 98, delta 5, e 0 and maximum 100 give 103 clamped
                // to 100 and consumed 2. So 2 is returned, and the caller sees that 3 was not
                // used.
                if (changed) consumed else floatAmount
            }
            else -> {
                // Reached for every kind above 28 and for negatives. state.g receives the
                // coordinates first, and state.i runs with them only when it is non-null.
                val layoutCoordinates = input as b0_2
                val state = captured as t2.c_2
                state.g(layoutCoordinates)
                state.i?.invoke(layoutCoordinates)
                Unit
            }
        }
    }
}
