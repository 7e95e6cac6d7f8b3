// Stand-in for a class merged from several small holders; kind 18 holds an open database's reference.
package g1;

public final class q0_2 {
    public final int kind;
    public Object a;

    public q0_2(int kind) {
        this.kind = kind;
    }
}
