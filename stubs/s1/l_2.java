// Join: Composer.Empty (nothing remembered yet) under the name the code uses.
package s1;

public final class l_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
