/*
 * Suspension frame for PromotionProgressStore.updateProgress that saves no locals beyond result
 * and label; resuming stores the value, sets the sign bit of label and calls updateProgress with
 * this frame.
 */
package promotion.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import progress.PromotionProgressStore;

public final class PromotionUpdateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PromotionProgressStore owner;

    public PromotionUpdateContinuation(PromotionProgressStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits are unchanged, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateProgress(this);
    }
}
