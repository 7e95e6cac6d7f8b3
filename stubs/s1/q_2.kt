// Join: Compose's Composer under the name the code uses. A thin wrapper that forwards each member the compiled-form
// composables use to the real androidx.compose.runtime.Composer, so they render in the same real composition.
@file:OptIn(InternalComposeApi::class)

package s1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

class q_2(@JvmField val c: Composer) {
    fun Y(key: Int) { c.startRestartGroup(key) }
    fun r(): RestartScope? = c.endRestartGroup()?.let { RestartScope(it) }
    fun W(key: Int) = c.startReplaceGroup(key)
    /** Ends a node (true) or a replace group (false). */
    fun p(node: Boolean) = if (node) c.endNode() else c.endReplaceGroup()
    fun h(value: Any?) = c.changedInstance(value)
    fun f(value: Any?) = c.changed(value)
    fun N(force: Int, changed: Boolean) = changed || force != 0 || !c.skipping
    fun S() = c.startDefaults()
    fun q() = c.endDefaults()
    fun x() = c.defaultsInvalid
    fun Q() = c.skipToGroupEnd()
    fun K(): Any? = c.rememberedValue()
    fun h0(value: Any?) = c.updateRememberedValue(value)
    val S: Boolean get() = c.inserting
    val T: Int get() = c.compoundKeyHash
    fun l() = c.currentCompositionLocalMap
    fun a0() = c.startReusableNode()
    fun <T> k(factory: () -> T) = c.createNode(factory)
    fun k0() = c.useNode()
    fun j(local: CompositionLocal<*>): Any? = c.consume(local)

    /** Runs a source-level composable body here, as a compiled caller would call it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(c, 0)

    /** What endRestartGroup gives: setting [d] makes it the restart block, handed this wrapper on recomposition. */
    class RestartScope(private val scope: ScopeUpdateScope) {
        var d: Function2<Any?, Any?, Any?>? = null
            set(block) {
                field = block
                scope.updateScope { composer, changed -> block?.invoke(q_2(composer), changed) }
            }
    }
}
