// Stand-in for Kodein's TypeToken under the name the code uses: b tells whether a value of the other type fits this one.
package org.kodein.type;

public class r_2 {
    public final Class<?> type;

    public r_2(Class<?> type) {
        this.type = type;
    }

    public boolean b(r_2 other) {
        return type.isAssignableFrom(other.type);
    }
}
