// Stand-in for kotlin.jvm.internal.Ref.IntRef (final in the stdlib): a shared int counter.
package kotlin.jvm.internal;

public final class m0_2 {
    public int element;
}
