// Stand-in for a Kodein binding under the name the code uses: c is its factory.
package y50;

import kotlin.jvm.functions.Function1;

public class f_2 {
    public final Function1 c;

    public f_2(Function1 factory) {
        this.c = factory;
    }
}
