// Join: the accessor made for AbstractLongTimeSource.read() (protected), reached from the same package.
package kotlin.time;

public final class LongTimeSources {
    public static long read(AbstractLongTimeSource source) {
        return source.read();
    }
}
