// Join: Composer.Empty (nothing remembered yet) under its shrunk name.
package s1;

public final class l_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
