package nr;

/** Statics kept together: an app-wide value, addSuppressed and a kotlin-reflect helper. */
public final class t1_2 {
    /** Reset to -1 when the user picks another sport. */
    public static long d = -1L;

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
    }

    /** Collects the type parameters that type uses (kotlin-reflect's extractTypeParametersFromUpperBounds). */
    public static void extractTypeParameters(l20.w_2 type, l20.w_2 root, java.util.Set<w00.q0_2> result, java.util.Set<?> visited) {
        if (type.getParameter() != null) {
            if (visited == null || !visited.contains(type.getParameter())) result.add(type.getParameter());
            return;
        }
        for (l20.p0_2 argument : type.getArguments()) {
            if (argument.getType() != null) extractTypeParameters(argument.getType(), root, result, visited);
        }
    }
}
