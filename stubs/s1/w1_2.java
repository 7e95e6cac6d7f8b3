// Stand-in for the Compose Recomposer's internals under the names the code uses (the real fields are private): b is the state lock,
// c the runner job, d the close cause, q the waiting work continuation, t the state.
package s1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Job;

public class w1_2 {
    public final Object b = new Object();
    public Job c;
    public Throwable d;
    public CancellableContinuation<?> q;
    public final d30.l2_2<t1_2> t = new d30.l2_2<>(t1_2.Inactive);

    /** deriveStateLocked: hands out the waiting work continuation once there is work to do. */
    public kotlin.coroutines.Continuation<kotlin.Unit> t() {
        CancellableContinuation waiting = t.getValue() == t1_2.PendingWork ? q : null;
        if (waiting != null) q = null;
        return waiting;
    }
}
