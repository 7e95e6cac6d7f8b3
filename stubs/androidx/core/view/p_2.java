// Stand-in for FragmentNavigator's view lifecycle observer (library-internal; FragmentNavigator isn't in the build): it lets the code run.
package androidx.core.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class p_2 implements LifecycleEventObserver {
    public final int kind;
    public final Object navigator;
    public final Object entry;

    public p_2(int kind, Object navigator, Object entry) {
        this.kind = kind;
        this.navigator = navigator;
        this.entry = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
