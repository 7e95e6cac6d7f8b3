// Join: kotlin.coroutines.intrinsics.intercepted under the name the code uses.
package lp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class e_2 {
    public static Continuation D(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
