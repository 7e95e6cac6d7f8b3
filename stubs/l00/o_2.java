// Join: kotlin.jvm.functions.Function3 under its shrunk name.
package l00;

public interface o_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
