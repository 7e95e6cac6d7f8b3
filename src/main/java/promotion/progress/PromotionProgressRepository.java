/*
 * Delegates to PromotionRepository.loadPromotions and passes its value on unchanged, suspending
 * when that call does. A single RepositoryContinuation tracks progress in its state field, and the
 * sign bit of state marks a frame coming back from a suspension.
 */
package promotion.progress;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import talberex.RepositoryContinuation;

/** The player's promotions with their progress, from the backend. */
public final class PromotionProgressRepository {
    public final PromotionRepository promotions;

    public PromotionProgressRepository(PromotionRepository promotions) {
        this.promotions = promotions;
    }

    /** Gives ReportResultData with the promotions (PromotionRepository.loadPromotions). */
    public Object load(Continuation continuation) {
        RepositoryContinuation frame;
        // Only a RepositoryContinuation with the sign bit set is reused; any other continuation
        // gets a fresh frame that wraps it.
        if (continuation instanceof RepositoryContinuation && (((RepositoryContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (RepositoryContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new RepositoryContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.state = 1;
                result = promotions.loadPromotions(frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Only states 0 and 1 exist; any other state throws.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // On both paths result is exactly what loadPromotions gave, already wrapped there, so
        // nothing is wrapped again.
        return result;
    }
}
