/*
 * Posts each progress model of a collection to the backend in turn and returns how many were sent,
 * written as a hand-made suspend function. The PromotionSyncContinuation frame carries the
 * iterator, the current model, the label and the running count across suspensions, so a resumed
 * call carries on with the next model instead of starting over.
 */
package sync;

import api.SportsService;
import be.evvaria.meridianbet.core.room.model.CasinoPromotionProgressModel;
import java.util.Collection;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import promotion.progress.PromotionSyncContinuation;

/**
 * Sends the player's promotion progress to the backend, one model after another.
 */
public final class PromotionProgressSync {
    public final SportsService service;

    public PromotionProgressSync(SportsService service) {
        this.service = service;
    }

    /** Returns how many models were sent. */
    public Object syncProgress(Collection models, Continuation continuation) {
        PromotionSyncContinuation frame;
        // A frame whose label has the sign bit set is this method's own frame coming back after a
        // post suspended. Clearing the bit, rethrowing a failed post and counting the finished
        // model must all happen before the loop goes on.
        if (continuation instanceof PromotionSyncContinuation && (((PromotionSyncContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PromotionSyncContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
            frame.index++;
        } else {
            frame = new PromotionSyncContinuation(this, continuation);
            frame.iterator = models.iterator();
        }
        while (frame.iterator.hasNext()) {
            frame.progressModel = (CasinoPromotionProgressModel) frame.iterator.next();
            frame.label = 1;
            // Two models where the first post suspends: the first call returns the marker with
            // index 0; the resumed call raises index to 1, posts the second, which returns at
            // once, raises it to 2 and returns 2.
            if (service.post("promotions/progress/" + frame.progressModel.getId(), frame.progressModel, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            frame.index++;
        }
        return frame.index;
    }
}
