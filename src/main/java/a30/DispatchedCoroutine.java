/*
 * Completes a coroutine by choosing, through one atomic decision field, between keeping the result
 * for the caller and dispatching it through an intercepted continuation. Both completion entry
 * points use the same decision step.
 */
package a30;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DispatchedCoroutine extends f30.r_2 {
    /**
     * The field updater runs compare-and-set directly on the volatile int, and the field name
     * string must match that field exactly.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(DispatchedCoroutine.class,
            "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void n(Object state) {
        // Forwards here so both completion paths share the decision logic.
        q(state);
    }

    // Decision 0 is switched to 2 and the result is kept; on 1 the result is dispatched; anything else was already resumed.
    @Override
    public final void q(Object state) {
        AtomicIntegerFieldUpdater updater;
        do {
            updater = DispatchedCoroutine.decisionUpdater;
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                Continuation continuation = IntrinsicsKt.intercepted(g);
                f30.b_2.g(l0_2.u(state), continuation);
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    public DispatchedCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
