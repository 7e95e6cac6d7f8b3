// Join: Intrinsics.areEqual under the name the code uses.
package kotlin.jvm.internal;

public final class t_2 {
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
