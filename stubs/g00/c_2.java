// Join: g00.c_2 is kotlin.coroutines.jvm.internal.ContinuationImpl under the name the code uses.
package g00;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
