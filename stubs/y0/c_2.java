// Join: foundation-layout statics under the names the code uses (b: Spacer, f: fillMaxSize).
package y0;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

public final class c_2 {
    public static void b(Modifier modifier, s1.q_2 composer) {
        SpacerKt.Spacer(modifier, composer.c, 0);
    }

    public static Modifier f(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1f);
    }
}
