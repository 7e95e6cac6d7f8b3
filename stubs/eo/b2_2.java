// Stand-in for an R8-merged library class; as a Kodein DI container, i_3 holds its context translators (y50.a_2).
package eo;

import java.util.ArrayList;

public class b2_2 {
    public Object i_3 = new ArrayList<>();
}
