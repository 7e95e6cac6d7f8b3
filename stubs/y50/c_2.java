// Stand-in for the Kodein value a binding factory is called with (a key wrapper) under the name the code uses.
package y50;

public final class c_2 {
    public final z50.a_2 a;

    public c_2(z50.a_2 key) {
        this.a = key;
    }
}
