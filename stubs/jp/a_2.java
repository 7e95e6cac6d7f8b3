// Join: Dagger's Preconditions.checkNotNullFromProvides under the name the code uses.
package jp;

public final class a_2 {
    public static <T> T y(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
