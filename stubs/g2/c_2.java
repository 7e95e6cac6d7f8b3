// Join: Alignment constants under the names the code uses (a TopStart, m CenterHorizontally, k CenterVertically).
package g2;

import androidx.compose.ui.Alignment;

public final class c_2 {
    public static final Alignment a = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal m = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical k = Alignment.Companion.getCenterVertically();
}
