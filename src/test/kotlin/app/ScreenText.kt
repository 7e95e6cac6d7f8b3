@file:OptIn(ExperimentalComposeUiApi::class)

package app

import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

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
        shownRoots().forEach { collect(it, out) }
        return out
    }

    /** The windows shown: a stopped activity's window is hidden. */
    private fun shownRoots() = roots().filter { it.visibility == View.VISIBLE }

    /**
     * Runs one user step of the start: click:TEXT, type:TEXT, ime, back, web:URL (the shown page goes to URL) or
     * wait:SECONDS (the app's clock runs on).
     */
    fun step(step: String) {
        val arg = step.substringAfter(':', "")
        when (step.substringBefore(':')) {
            "click" -> click(arg)
            "type" -> type(arg)
            "ime" -> ime()
            "back" -> back()
            "web" -> web(arg)
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(arg.toLong()))
            else -> error("unknown step $step")
        }
    }

    /** The shown WebView's page goes to [url] as a link in the page would: its client may take the address over. */
    fun web(url: String) {
        val view = shownRoots().flatMap { views(it) }.filterIsInstance<WebView>().lastOrNull { it.isShown } ?: error("no page shown")
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (!view.webViewClient.shouldOverrideUrlLoading(view, request)) view.loadUrl(url)
    }

    /** The back key, to the front window: a dialog closes, an activity goes back. */
    fun back() {
        val root = shownRoots().last()
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The IME action of the focused text field (an Android one first), else of the first. */
    fun ime() {
        editText()?.let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION); return }
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnImeAction) != null) node else node.children.firstNotNullOfOrNull { find(it) }
        (first(::find) ?: error("no text field shown")).config[SemanticsActions.OnImeAction].action!!.invoke()
    }

    /** The Android text field with focus, else the first shown when no Compose field is shown either. */
    private fun editText(): EditText? {
        val fields = shownRoots().flatMap { views(it) }.filterIsInstance<EditText>().filter { it.isShown }
        return fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull()?.takeIf { first(::textField) == null }
    }

    private fun textField(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull { textField(it) }

    private fun views(view: View): List<View> =
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList())

    /**
     * Taps the Android view that shows [text] (its text, hint or description), through the nearest clickable view
     * holding it, or the list row holding it; the front window first. A tapped text field takes the focus; a disabled
     * view takes no tap.
     */
    private fun clickView(text: String): Boolean {
        for (root in shownRoots().asReversed()) {
            val view = views(root).firstOrNull {
                it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text ||
                    (it as? EditText)?.text.isNullOrEmpty() && (it as? EditText)?.hint?.toString() == text)
            } ?: continue
            if (view is EditText) view.requestFocus()
            var target: View? = view
            while (target != null) {
                val parent = target.parent
                // A disabled view takes no tap.
                if (target.isClickable) return target.isEnabled.also { if (it) target.performClick() }.let { true }
                if (parent is AdapterView<*>) {
                    val position = parent.getPositionForView(target)
                    return parent.performItemClick(target, position, parent.getItemIdAtPosition(position)).let { true }
                }
                target = parent as? View
            }
            return view.performClick().let { true }
        }
        return false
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

    /**
     * Clicks the first Compose node that has a click action and shows [text], the innermost such node; else the
     * Android view that shows it.
     */
    fun click(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && shows(it, text) }
        val node = first(::find) ?: if (clickView(text)) return else error("nothing clickable shows $text")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the focused Android text field, else the first Compose text field shown. */
    fun type(text: String) {
        editText()?.let { it.setText(text); return }
        (first(::textField) ?: error("no text field shown")).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun first(find: (SemanticsNode) -> SemanticsNode?): SemanticsNode? =
        shownRoots().flatMap { composeRoots(it) }.firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }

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
        var scheduledSince = 0L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            scheduledSince = rescheduleLostUiDispatch(scheduledSince)
            roots().flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() }
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out; the screen shows ${lines()}" }
            Thread.sleep(5)
        }
    }

    /**
     * Compose's UI dispatcher is one for all tests, and Robolectric clears the main looper and Choreographer between
     * tests: a dispatch it had scheduled as a test ended is lost, and it would never schedule again. One still marked
     * scheduled after a second of idling main loops is scheduled anew.
     */
    private fun rescheduleLostUiDispatch(scheduledSince: Long): Long {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val flags = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").map { AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true } }
        if (flags.none { it.getBoolean(dispatcher) }) return 0L
        if (scheduledSince == 0L) return System.currentTimeMillis()
        if (System.currentTimeMillis() - scheduledSince < 1000) return scheduledSince
        flags.forEach { it.setBoolean(dispatcher, false) }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        return 0L
    }
}
