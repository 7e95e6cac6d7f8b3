// Join: kotlin.ResultKt.throwOnFailure under its shrunk name.
package x2;

public final class c_2 {
    public static void M(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
