// Join: rememberComposableLambda (tracked) under the name the code uses.
package a2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import s1.q_2;

public final class h_2 {
    public static ComposableLambda c(int key, Object block, q_2 composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.c, 0);
    }
}
