// Join: kotlinx.coroutines' Dispatchers.Default (typed as its DefaultScheduler, h30.e_2) under the name the code uses.
package a30;

public final class x0_2 {
    public static final h30.e_2 a = new h30.e_2();
}
