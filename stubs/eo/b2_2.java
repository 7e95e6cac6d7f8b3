// Stand-in for an merged library class; as a Kodein DI container, i_3 holds its context translators (y50.a_2);
// as kotlin-reflect's class visitor, Y lists a field annotation.
package eo;

import java.util.ArrayList;

public class b2_2 {
    public Object i_3 = new ArrayList<>();

    /** Visits a field annotation of class classId: it is listed in result; its arguments are not read. */
    public Object Y(Object classId, Object source, java.util.List<Object> result) {
        result.add(classId);
        return null;
    }
}
