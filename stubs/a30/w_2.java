// Join: a30.w_2 is kotlin.NoWhenBranchMatchedException (the int picks the merged class's variant).
package a30;

public final class w_2 extends kotlin.NoWhenBranchMatchedException {
    public w_2(int variant) {
        super();
    }
}
