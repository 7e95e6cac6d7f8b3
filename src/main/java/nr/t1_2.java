package nr;

/** Statics that the shrinker gathered here: an app-wide value and addSuppressed. */
public final class t1_2 {
    /** Reset to -1 when the user picks another sport. */
    public static long d = -1L;

    public static void c(Throwable cause, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
    }
}
