// Stand-in for a Kodein binding key's context type under the name the code uses: a tells whether the given type fits it.
package z50;

import org.kodein.type.r_2;

public class l_2 extends r_2 {
    public l_2(Class<?> type) {
        super(type);
    }

    public boolean a(r_2 other) {
        return b(other);
    }
}
