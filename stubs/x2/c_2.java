// Join: kotlin.ResultKt.throwOnFailure under the name the code uses.
package x2;

public final class c_2 {
    public static void M(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
