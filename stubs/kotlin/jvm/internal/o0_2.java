// Join: kotlin.jvm.internal.Ref.ObjectRef under the name the code uses (d: the element).
package kotlin.jvm.internal;

public final class o0_2 {
    public Object d;
}
