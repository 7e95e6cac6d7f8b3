// Join: Arrangement constants under the names the code uses (a Start, b Top).
package y0;

import androidx.compose.foundation.layout.Arrangement;

public final class i {
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical b = Arrangement.INSTANCE.getTop();
}
