package w6;

/** Outlined string building: the prefix followed by the number. */
public final class u_2 {
    public static String g(long number, String prefix) {
        return prefix + number;
    }
}
