/*
 * Tests MultiLambda, which pairs a captured receiver with an index and, when invoked with one
 * argument, runs the branch for that index. Each case builds a small stub receiver, invokes it,
 * and checks either the result or what the branch wrote into its argument or receiver. The cases
 * cover graphics layers, node traversal, cancellation, scrolling, storage, drawing, borders and
 * reflection. Marked and Annotated give the reflection branch a class whose constructor,
 * parameter, field and method all carry one known annotation.
 */
package app.lambdas

import android.os.CancellationSignal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats
import app.coroutine.CallbackHub
import l20.p0_2
import l20.w_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Kotlin annotations have runtime retention by default, so this one stays in the class file where
 * the member scan can read it.
 */
annotation class Marked

/**
 * Carries the annotation on the constructor, on its parameter, on a field, and on a method and
 * that method's parameter.
 */
class Annotated @Marked constructor(@Marked val id: Int) {
    /**
     * field: places the annotation on the backing field, and JvmField exposes that field under the
     * name note with no accessors.
     */
    @field:Marked
    @JvmField
    var note = ""

    @Marked
    fun touch(@Marked times: Int) = times
}

@RunWith(RobolectricTestRunner::class)
class MultiLambdaTest {
    /**
     * Runs several layer and value branches against one shared layer, so later checks read values
     * written by earlier calls.
     */
    @Test
    fun layerTraversalAndValueBranches() {
        val layer = n2.j0_2(density = 2.5f, height = 60f)
        // Index 0 must write exactly these four values. packFloats stores the origin's x and y
        // together in one Long.
        MultiLambda(n4.l_2().apply { d = 0.2f; m = 2f; n = 0.5f }, 0)(layer)
        assertEquals(mapOf("transformOrigin" to packFloats(0.2f, 0.5f), "scaleX" to 1f, "scaleY" to 2f, "alpha" to 0.5f), layer.values)
        // Index 3 scales the elevation of 4 by the layer density of 2.5, giving 10.
        MultiLambda(n2.ShadowLayerElement(4f, "circle", true, 1L, 2L), 3)(layer)
        assertEquals(10f, layer.values["shadowElevation"])
        MultiLambda(n2.n0_2(1f, 1f, 1f, 0f, 8f, 0L, null, false, 0L, 0L, 1), 12)(layer)
        // Index 12 must set w to 1 and raise bit 0x80000 in d.
        assertTrue(layer.w == 1 && layer.d and 0x80000 != 0)
        MultiLambda(s0.c_2(3f), 17)(layer)
        // A tolerance of 0.001 is used because this scale is computed in float arithmetic.
        assertEquals(0.7f, layer.values["scaleY"] as Float, 0.001f)

        // Traversal: a detached node skips its subtree; an attached one visits and clears its remeasurable.
        val child = j2.f_2(true).apply { s = j2.f_2(false); r = "r" }
        val root = j2.f_2(true).apply { s = child; r = "r" }
        // A node built with false skips its subtree. A node built with true continues, and the
        // traversal clears s on it and r on its child.
        assertEquals(TraverseDescendantsAction.SkipSubtreeAndContinueTraversal, MultiLambda(g3.s1_2(), 2)(j2.f_2(false)))
        assertEquals(TraverseDescendantsAction.ContinueTraversal, MultiLambda(g3.s1_2(), 2)(root))
        assertTrue(root.s == null && child.s == null && child.r == null)

        val signal = CancellationSignal()
        // A null cause leaves the signal alone, and any throwable cancels it.
        MultiLambda(signal, 9)(null)
        assertFalse(signal.isCanceled)
        MultiLambda(signal, 9)(IllegalStateException())
        assertTrue(signal.isCanceled)

        assertEquals(4f, MultiLambda(n1.b1_2(4f), 10)(1))
        val semantics = n3.k_2()
        MultiLambda(n3.h_2("label"), 13)(semantics)
        assertEquals("label", semantics.properties["value"])
        val floats = mutableListOf<Any?>()
        // Index 14 calls the supplier, adds its value to the list and returns true.
        assertEquals(true, MultiLambda({ 1.5f }, 14)(floats))
        assertEquals(listOf(1.5f), floats)
        // Index 19 compares its argument with the captured string.
        assertEquals(listOf(true, false), listOf("a", "b").map { MultiLambda("a", 19)(it) })
        assertEquals(c4.l_2(7L), MultiLambda(r0.j_2(mapOf("k" to androidx.compose.runtime.mutableStateOf(c4.l_2(7L)))), 20)("k"))
        // A key that is missing from the map yields the zero-valued default instead of null.
        assertEquals(c4.l_2(0L), MultiLambda(r0.j_2(emptyMap()), 20)("missing"))
        val oklab = Color(0.5f, 0.1f, 0.1f, 1f, ColorSpaces.Oklab)
        val rgb = (MultiLambda(ColorSpaces.Srgb, 21)(s0.m_2(1f, 0.5f, 0.1f, 0.1f)) as n2.s_2).value
        // The expected value comes from the library converting the same Oklab components to sRGB,
        // so index 21 must match that conversion bit for bit.
        assertEquals(oklab.convert(ColorSpaces.Srgb).value.toLong(), rgb)
        val counter = bq.k2_2()
        MultiLambda(counter, 22)("x")
        assertEquals(1, counter.f.get())
        assertEquals("ab", StringBuilder("a").also { MultiLambda(it, 23)("b") }.toString())
        var changed = 0
        // Of indices 26 and 27, only the receiver built with true calls its callback, so changed
        // ends at 1.
        MultiLambda(t0.p_2(true) { changed++ }, 26)(m2.a_2(0L))
        MultiLambda(t0.t_2(false) { changed++ }, 27)(m2.a_2(0L))
        assertEquals(1, changed)
        val node = t2.c_2()
        val seen = mutableListOf<t2.b0_2>()
        node.i = { seen += it }
        val coordinates = t2.b0_2()
        // Index 99 stores the coordinates on the node and also passes them to its callback i.
        MultiLambda(node, 99)(coordinates)
        assertTrue(node.coordinates === coordinates && seen == listOf(coordinates))
    }

    @Test
    fun scrollDataStoreAndDrawBranches() {
        // Scroll consume: a delta is clamped to [0, max], the fraction is carried to the next call.
        val scroll = t0.ScrollStateInternals(10, 12).apply { e = 0.4f }
        // Starting at 10 with a maximum of 12, the delta 2.7 plus the carried 0.4 would pass the
        // maximum. So only 2 is consumed and the value stops at 12.
        assertEquals(2f, MultiLambda(scroll, 28)(2.7f) as Float, 0.001f)
        assertEquals(12, scroll.a.l())
        val free = t0.ScrollStateInternals(10, 100).apply { e = 0.4f }
        // With a maximum of 100, 2.7 plus 0.4 gives 3.1. The value moves by 3, all of the 2.7
        // counts as consumed, and the remainder 0.1 is carried in e.
        assertEquals(2.7f, MultiLambda(free, 28)(2.7f))
        assertEquals(0.1f, free.e, 0.001f)

        // DataStore: a failure becomes final in the cache; the connection is closed only if it was opened.
        val connection = lazy { o5.f1_2() }
        val cache = CallbackHub(25)
        MultiLambda(o5.a0_2(connection, cache), 15)(IllegalStateException("disk"))
        // The failure is stored as a k0_2 state, and the lazy connection stays unopened.
        assertTrue(cache.getState() is o5.k0_2 && !connection.isInitialized())
        connection.value
        // Once the connection has been opened, a null cause makes index 15 close it.
        MultiLambda(o5.a0_2(connection, cache), 15)(null)
        assertTrue(connection.value.closed)
        // Index 16 must pair the file with the captured context.
        assertEquals(o5.s0_2(File("a"), EmptyCoroutineContext), MultiLambda(f30.d_2(EmptyCoroutineContext), 16)(File("a")))

        // Draw node: with its flags and reference set the draw is wrapped in save and restore.
        val layer = ir.c_2(null, null, null, 0)
        val canvas = n2.Canvas(android.graphics.Canvas())
        val context = p2.DrawContext(5L, canvas, hc.a_2(layer))
        val scope = p2.d_2(context)
        val drawNode = q2.b_2("ref", true, true)
        MultiLambda(drawNode, 18)(scope)
        // The draw runs once, inside a layer named ref, and the context size is back to 5
        // afterwards.
        assertTrue(drawNode.draws == 1 && layer.layers == listOf("ref") && context.y() == 5L)

        // Border: a rectangle outline is stroked inside the bounds; an empty size draws the content only.
        val size = packFloats(20f, 12f)
        val rect = k2.c_2(2.5f, k2.DrawInfo(size, LayoutDirection.Ltr))
        MultiLambda(t0.m_2(1.5f, t0.SolidBrush(1L)) { _, _, _ -> n2.e0_2(n2.Bounds(0f, 0f, 20f, 12f)) }, 25)(rect)
        val stroked = rect.onDraw as r0.x_2
        // The width of 1.5 at density 2.5 is 3.75, which becomes a stroke of 4. That puts the top
        // left at half the stroke, 2, and shrinks the size to 20 − 4 = 16 by 12 − 4 = 8.
        assertTrue(stroked.topLeft == packFloats(2f, 2f) && stroked.size == packFloats(16f, 8f) && (stroked.style as p2.g_2).width == 4f)
        val small = k2.c_2(2.5f, k2.DrawInfo(packFloats(10f, 5f), LayoutDirection.Ltr))
        MultiLambda(t0.m_2(1.5f, null) { _, _, _ -> n2.e0_2(n2.Bounds(0f, 0f, 10f, 5f)) }, 25)(small)
        // On a 10 by 5 size, the same width gives a top left of 0 and the style p2.f_2.b instead
        // of a stroke.
        assertTrue((small.onDraw as r0.x_2).let { it.topLeft == 0L && it.style === p2.f_2.b })
        val empty = k2.c_2(1f, k2.DrawInfo(0L, LayoutDirection.Ltr))
        MultiLambda(t0.m_2(1f, null) { _, _, _ -> null }, 25)(empty)
        assertEquals(t0.j_2.g, empty.onDraw)
        val round = k2.c_2(1f, k2.DrawInfo(size, LayoutDirection.Ltr))
        val radius = packFloats(2f, 2f)
        MultiLambda(t0.m_2(1f, null) { _, _, _ -> n2.f0_2(m2.c_2(0f, radius, 0f, radius, 10f, radius, 5f, radius)) }, 25)(round)
        // A rounded outline yields a t0.l_2 whose corner radius is taken from the outline.
        assertEquals(radius, (round.onDraw as t0.l_2).cornerRadius)
    }

    @Test
    fun reflectionBranches() {
        // The four-argument constructor, given null parts, yields null.
        assertNull(MultiLambda(w00.e_2(), null, null, null)(m20.f_2()))
        val default = w_2("Any")
        val supertypes = l20.e_2(emptyList())
        val owner = l20.f_2(default)
        MultiLambda(owner, 4)(supertypes)
        // Index 4 fills the empty supertypes with the owner's default type and marks the owner as
        // computed.
        assertTrue(owner.computed && supertypes.b == listOf(default))
        // Index 5 joins its types with " & ".
        assertEquals("A & B", MultiLambda(l20.v_2(listOf(w_2("A"), w_2("B"))), 5)(m20.f_2()).toString())

        // An erased type parameter takes its bound; a visited one takes the default.
        val typeParameter = w00.q0_2("T", listOf(w_2("Number")))
        // A parameter absent from the visited set yields its bound, Number. Once T is in the set,
        // the result becomes Any?.
        assertEquals("Number", MultiLambda(l20.o0_2(), 6)(l20.n0_2(typeParameter, j10.a_2())).toString())
        assertEquals("Any?", MultiLambda(l20.o0_2(), 6)(l20.n0_2(typeParameter, j10.a_2(setOf("T")))).toString())

        // Qualifiers of each type argument; a star argument has no type.
        val list = w_2("List", listOf(p0_2(w_2("E", parameter = w00.q0_2("E"))), p0_2(null, true)))
        val context = l9.d_2(false, com.google.firebase.messaging.v_2(h10.a_2()))
        val qualifiers = MultiLambda(context, 7)(m10.a_2(list, "nullable", null)) as List<*>
        // This list type yields one qualifier entry.
        assertEquals(1, qualifiers.size)
        assertNull(MultiLambda(context, 7)(m10.a_2(null, null, null)))
        // Index 8 picks the entry whose number matches the receiver's, which is 1 here, giving
        // Int.
        assertEquals("Int", MultiLambda(z00.q0_2(1, null), 8)(w00.c_2(listOf(z00.q0_2(0, "String"), z00.q0_2(1, "Int")))))

        // Member annotations of a class, by JVM signature.
        val found = MultiLambda(eo.b2_2(), 11)(b10.b_2(Annotated::class.java)) as n10.c_2
        val marked = u10.b_2(Marked::class.java.name)
        assertEquals(listOf(marked, "0:$marked"), found.annotations[n10.p_2("touch(I)I")])
        // The constructor key is matched only by its leading parameter type.
        assertTrue(found.annotations.keys.any { (it as n10.p_2).signature.startsWith("<init>(I") })
        // Field keys are made of the field name, "#", and its JVM type descriptor.
        assertEquals(listOf(marked), found.methods[n10.p_2("note#Ljava/lang/String;")])
    }
}
