// Join: RowScope (its instance a) and RowScope.weight(1f) under the names the code uses.
package y0;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

public final class s0_2 {
    public static final RowScope a = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    public static Modifier a(RowScope scope, Modifier modifier) {
        return scope.weight(modifier, 1f, true);
    }
}
