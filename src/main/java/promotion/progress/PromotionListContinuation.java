/*
 * Suspension frame for PromotionRepository.loadPromotions: it keeps the repository, the resume
 * value and the label, and on resume stores the value, sets the sign bit of label and calls
 * loadPromotions again with itself.
 */
package promotion.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromotionListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PromotionRepository owner;

    public PromotionListContinuation(PromotionRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPromotions(this);
    }
}
