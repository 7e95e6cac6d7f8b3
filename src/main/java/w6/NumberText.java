package w6;

/** Text of a number behind a prefix. */
public final class NumberText {
    public static String withPrefix(long number, String prefix) {
        return prefix + number;
    }
}
