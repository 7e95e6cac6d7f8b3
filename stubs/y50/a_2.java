// Stand-in for a Kodein context translator under the name the code uses: a.a.a() is the context type it accepts, b.b.b() the
// context type it gives.
package y50;

import org.kodein.type.r_2;

public final class a_2 {
    public final Side a;
    public final Side b;

    public a_2(r_2 contextType, r_2 scopeType) {
        this.a = new Side(contextType);
        this.b = new Side(scopeType);
    }

    public static final class Side {
        public final Type a;
        public final Type b;

        Side(r_2 type) {
            this.a = new Type(type);
            this.b = this.a;
        }
    }

    public static final class Type {
        private final r_2 type;

        Type(r_2 type) {
            this.type = type;
        }

        public r_2 a() {
            return type;
        }

        public r_2 b() {
            return type;
        }
    }
}
