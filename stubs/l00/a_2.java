// Join: kotlin.jvm.functions.Function0 under its shrunk name.
package l00;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
