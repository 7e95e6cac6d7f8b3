// Join: kotlin.Unit under its shrunk name; c0_2.a is Unit.INSTANCE.
package d00;

public final class c0_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
