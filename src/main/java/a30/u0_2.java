package a30;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class u0_2 extends f30.r_2 {
    /**
     * The updater finds the field by its name string, so renaming _decision$volatile breaks class
     * initialisation.
     */
    public static final AtomicIntegerFieldUpdater h = AtomicIntegerFieldUpdater.newUpdater(u0_2.class,
            "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void n(Object state) {
        // Both completion paths go through the same decision.
        q(state);
    }

    // Decision 0 is switched to 2 and the result is kept; on 1 the result is dispatched; anything else was already resumed.
    @Override
    public final void q(Object state) {
        AtomicIntegerFieldUpdater updater;
        do {
            updater = u0_2.h;
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                Continuation continuation = lp.e_2.D(g);
                f30.b_2.g(l0_2.u(state), continuation);
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    public u0_2(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
