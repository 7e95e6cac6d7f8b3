// Join: kotlin.coroutines.intrinsics.CoroutineSingletons under the name the code uses (the suspended marker).
package f00;

public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
