// Join: kotlin.coroutines.intrinsics.intercepted under its shrunk name.
package lp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class e_2 {
    public static Continuation D(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
