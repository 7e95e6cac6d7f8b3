// Join: kotlinx.coroutines' IO dispatcher (DefaultIoScheduler) under the name the code uses.
package h30;

public final class d_2 {
    public static final kotlinx.coroutines.CoroutineDispatcher d = kotlinx.coroutines.Dispatchers.getIO();
}
