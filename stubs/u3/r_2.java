// Stand-in for Compose ui-text's TypefaceRequest under the name the code uses: font family (a), weight (b), style (c),
// synthesis (d), resource loader cache key (e).
package u3;

public final class r_2 {
    public final Object a;
    public final Object b;
    public final int c;
    public final int d;
    public final Object e;

    public r_2(Object a, Object b, int c, int d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
