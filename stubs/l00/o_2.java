// Join: kotlin.jvm.functions.Function3 under the name the code uses.
package l00;

public interface o_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
