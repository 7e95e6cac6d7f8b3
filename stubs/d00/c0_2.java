// Join: kotlin.Unit under the name the code uses; c0_2.a is Unit.INSTANCE.
package d00;

public final class c0_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
