// Join: Row's measure policy under the name the code uses.
package y0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public final class q0_2 {
    public static androidx.compose.ui.layout.MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, s1.q_2 composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer.c, changed);
    }
}
