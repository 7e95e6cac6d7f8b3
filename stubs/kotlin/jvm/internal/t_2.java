// Join: Intrinsics.areEqual under its shrunk name.
package kotlin.jvm.internal;

public final class t_2 {
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
