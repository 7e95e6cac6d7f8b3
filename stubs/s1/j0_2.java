// Join: the body of rememberCoroutineScope (createCompositionCoroutineScope) under the name the code uses.
package s1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class j0_2 {
    public static CoroutineScope g(CoroutineContext context, q_2 composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(context, composer.c);
    }
}
