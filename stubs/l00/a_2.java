// Join: kotlin.jvm.functions.Function0 under the name the code uses.
package l00;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
