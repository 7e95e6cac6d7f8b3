/*
 * Suspension frame for PromotionProgressStore.updateProgress that, besides result and label, keeps
 * a progress model and an int index so their values survive a suspension. On resume it records the
 * value, sets the sign bit of label and calls updateProgress with itself.
 */
package promotion.progress;

import be.evvaria.meridianbet.core.room.model.CasinoPromotionProgressModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import progress.PromotionProgressStore;

public final class PromotionProgressContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PromotionProgressStore owner;

    public CasinoPromotionProgressModel progressModel;
    public int index;

    public PromotionProgressContinuation(PromotionProgressStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateProgress(this);
    }
}
