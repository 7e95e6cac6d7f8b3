/*
 * Suspension frame for PromotionRepository.loadPromotion; invokeSuspend saves the resume value in
 * result, sets the sign bit of label and re-enters loadPromotion with a null first argument and
 * this frame.
 */
package promotion.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromotionLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PromotionRepository owner;

    public PromotionLoadContinuation(PromotionRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPromotion(null, this);
    }
}
