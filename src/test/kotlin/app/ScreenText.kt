@file:OptIn(ExperimentalComposeUiApi::class)

package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads what the app's windows show under Robolectric, and runs the main looper while the app works. */
object ScreenText {
    /** Every window's root view, the activity's first, then dialogs, sheets and popups. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(field.get(instance) as List<View>)
    }

    /** The texts shown, one per line: Compose text, Android text views, and the page each WebView loaded. */
    fun lines(): List<String> {
        val out = ArrayList<String>()
        roots().forEach { collect(it, out) }
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        when (view) {
            is RootForTest -> semantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
            is WebView -> shadowOf(view).run {
                out += "[web] " + (lastLoadDataWithBaseURL?.data ?: lastLoadedUrl ?: "")
            }
            is TextView -> if (view.isShown && view.text.isNotEmpty()) out += view.text.toString()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun semantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { semantics(it, out) }
    }

    /** Clicks the first Compose node that has a click action and shows [text], the innermost such node. */
    fun click(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) }
        val node = first(::find) ?: error("nothing clickable shows $text")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the first Compose text field shown. */
    fun type(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull { find(it) }
        (first(::find) ?: error("no text field shown")).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun first(find: (SemanticsNode) -> SemanticsNode?): SemanticsNode? =
        roots().flatMap { composeRoots(it) }.firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun composeRoots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList<RootForTest>()) +
        (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { shows(it, text) }

    /**
     * Runs the main looper (frames included) until [done] holds; fails after [timeoutMs]. Compose lays out what
     * changed when it draws, and nothing draws here, so each round lays the Compose roots out.
     */
    fun settle(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            roots().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${lines()}" }
            Thread.sleep(5)
        }
    }
}
