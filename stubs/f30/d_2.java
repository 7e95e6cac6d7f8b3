// Stand-in for a holder of a scope's coroutine context (d).
package f30;

public final class d_2 {
    public final kotlin.coroutines.CoroutineContext d;

    public d_2(kotlin.coroutines.CoroutineContext d) {
        this.d = d;
    }
}
