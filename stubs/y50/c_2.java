// Stand-in for the Kodein value a binding factory is called with (a key wrapper) under its R8 name.
package y50;

public final class c_2 {
    public final z50.a_2 a;

    public c_2(z50.a_2 key) {
        this.a = key;
    }
}
