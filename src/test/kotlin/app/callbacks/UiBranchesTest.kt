/*
 * Checks the global-layout listener that DaoWriteAction of kind 0 attaches to a view; it sets a
 * Compose state to Opened or Closed until the returned handle is disposed.
 */
package app.callbacks

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.casino2.DaoWriteAction
import app.casino2.KeyboardVisibility
import app.effect.ListenerHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UiBranchesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun keyboardListenerReportsOpenedAboveFifteenPercent() {
        // The view is 2000 high: bottom 1600 leaves 400 below the visible frame, 20 %, which
        // counts as opened.
        var bottom = 1600
        val view = object : View(context) {
            override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, 100, bottom)
        }
        view.layout(0, 0, 100, 2000)
        val state = mutableStateOf(KeyboardVisibility.Closed)
        val handle = DaoWriteAction(0, view, state).invoke(null) as ListenerHandle
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(KeyboardVisibility.Opened, state.value)
        // Bottom 1700 leaves 300 below, exactly 15 %, which is not above the threshold, so the
        // state goes back to Closed.
        bottom = 1700
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(KeyboardVisibility.Closed, state.value)
        handle.dispose()
        // After dispose, even a fully hidden frame leaves the state unchanged.
        bottom = 0
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(KeyboardVisibility.Closed, state.value)
    }
}
