// Join: kotlinx.coroutines.internal.ScopeCoroutine under the name the code uses: g is uCont; n and q are afterCompletion and afterResume.
package f30;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class r_2 extends ScopeCoroutine<Object> {
    public final Continuation g;

    public r_2(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
        g = continuation;
    }

    @Override
    protected void afterCompletion(Object state) {
        n(state);
    }

    @Override
    protected void afterResume(Object state) {
        q(state);
    }

    public void n(Object state) {
        super.afterCompletion(state);
    }

    public void q(Object state) {
        super.afterResume(state);
    }
}
