// Stand-in for a dependency-injection internal (a five-field value); only its fields and constructor are used.
package y50;

public final class h_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public h_2(Object a, Object b, Object c, Object e, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.d = d;
    }
}
