// Join: Dagger's Preconditions.checkNotNullFromProvides under the name the component calls.
package preconditions;

public final class NullChecks {
    public static <T> T checkProvided(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }
}
