// Join: l1_2.d is kotlinx.coroutines.GlobalScope.
package app.casino.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class l1_2 {
    public static final CoroutineScope d = GlobalScope.INSTANCE;
}
