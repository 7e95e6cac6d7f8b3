package app.effect

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

/** What a DisposableEffect undoes when it leaves: kind 7 removes a global layout listener from a view. */
class ListenerHandle(val kind: Int, val owner: Any, val listener: Any) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 7) (owner as View).viewTreeObserver.removeOnGlobalLayoutListener(listener as ViewTreeObserver.OnGlobalLayoutListener)
    }
}
