// Join: the outline of "remember the key hash and apply it to the node" (Updater.set's tail).
package unnamed;

import kotlin.jvm.functions.Function2;
import s1.q_2;

public final class b_2 {
    public static void z(int hash, q_2 composer, int value, Function2 setter) {
        composer.c.updateRememberedValue(hash);
        composer.c.apply(value, setter);
    }
}
