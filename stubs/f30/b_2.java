// Join: kotlinx.coroutines' resumeCancellableWith (g) and recoverResult under the names the code uses.
package f30;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;

public final class b_2 {
    /** The result an ended coroutine's state stands for: its failure, or its value. */
    public static Object recover(Object state) {
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    public static void g(Object result, Continuation continuation) {
        continuation.resumeWith(result);
    }
}
