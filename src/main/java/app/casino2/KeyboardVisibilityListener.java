/*
 * Watches layout passes of a view and publishes into a Compose state whether the soft keyboard
 * appears open, writing on every pass even when the result is unchanged.
 */
package app.casino2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MutableState valueSink;
    public final View view;

    public KeyboardVisibilityListener(View view, MutableState valueSink) {
        this.view = view;
        this.valueSink = valueSink;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // With a root height of 2000 and a visible frame bottom of 1500, 500 exceeds 300, so
        // Opened is written; a bottom of 1800 leaves 200 and writes Closed.
        int height = view.getRootView().getHeight();
        // The keyboard counts as opened once it hides more than 15% of the root view.
        this.valueSink.setValue(height - rect.bottom > height * 0.15 ? KeyboardVisibility.Opened : KeyboardVisibility.Closed);
    }
}
