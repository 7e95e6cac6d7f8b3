// Stand-in for kotlinx.coroutines' runInterruptible ThreadState (internal): while the block runs, cancelling the job
// interrupts the thread; k() (clearInterrupt) ends that. States: 0 working, 1 finished, 2 interrupting, 3 interrupted.
package a30;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Unlike the library's ThreadState, this stub has no setup step, so nothing in it registers the
 * handler on the job or sets i.
 */
public final class q2_2 implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater j = AtomicIntegerFieldUpdater.newUpdater(q2_2.class, "state");
    private volatile int state;
    private final Thread thread = Thread.currentThread();
    public DisposableHandle i;

    public static void l(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = j.get(this);
            if (current != 0) return Unit.INSTANCE;
            if (j.compareAndSet(this, 0, 2)) {
                thread.interrupt();
                j.set(this, 3);
                return Unit.INSTANCE;
            }
        }
    }

    public void k() {
        while (true) {
            int current = j.get(this);
            if (current == 0) {
                if (j.compareAndSet(this, 0, 1)) {
                    if (i != null) i.dispose();
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                l(current);
            }
        }
    }
}
