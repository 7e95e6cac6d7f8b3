// Stand-in for kotlin.Triple under the name the code uses: d, e, f are first, second, third; a(t, x) copies t with third = x.
package d00;

public final class r_2 {
    public final Object d;
    public final Object e;
    public final Object f;

    public r_2(Object d, Object e, Object f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static r_2 a(r_2 triple, Object third) {
        return new r_2(triple.d, triple.e, third);
    }
}
