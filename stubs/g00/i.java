// Join: kotlin.coroutines.jvm.internal.SuspendLambda under the name the code uses. Like SuspendLambda it is a
// ContinuationImpl that coroutine builders start through create(); it leaves out SuspendLambda's
// Function<Object> supertype so that Java subclasses may implement raw Function2.
package g00;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class i extends ContinuationImpl {
    public final int arity;

    public i(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }
}
