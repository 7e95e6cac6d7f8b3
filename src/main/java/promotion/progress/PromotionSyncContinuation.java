/*
 * Suspension frame for PromotionProgressSync.syncProgress; alongside result and label it carries a
 * progress model, an iterator and an index so they survive a suspension. invokeSuspend stores the
 * resume value, sets the sign bit of label and re-enters syncProgress with null and this frame.
 */
package promotion.progress;

import be.evvaria.meridianbet.core.room.model.CasinoPromotionProgressModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.PromotionProgressSync;

public final class PromotionSyncContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final PromotionProgressSync owner;

    public CasinoPromotionProgressModel progressModel;
    public Iterator iterator;
    public int index;

    public PromotionSyncContinuation(PromotionProgressSync owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncProgress(null, this);
    }
}
