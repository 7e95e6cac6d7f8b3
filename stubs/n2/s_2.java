// Join: Compose's Color (a boxed packed value) under the name the code uses: constants (e White, i Transparent, b Black) and a
// (convert to a colour space).
package n2;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

public final class s_2 {
    public static final long e = 0xFFFFFFFF00000000L;
    public static final long i = 0L;
    public static final long b = 0xFF00000000000000L;
    public final long value;

    public s_2(long value) {
        this.value = value;
    }

    public static long a(long color, ColorSpace space) {
        return ColorJoins.convert(color, space);
    }
}
