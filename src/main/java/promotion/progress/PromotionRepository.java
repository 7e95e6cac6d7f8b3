/*
 * Each method makes one service.get call and wraps the raw answer in ReportResultData with 2. Each
 * has its own frame type, so resuming one never lands in the other. Label 0 sends the request,
 * label 1 takes the value delivered on resumption, and any other label throws.
 */
package promotion.progress;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import api.SportsService;
import kotlin.coroutines.Continuation;
import result.ReportResultData;

/**
 * The casino promotions from the backend, all of them or one by id.
 */
public final class PromotionRepository {
    public final SportsService service;

    public PromotionRepository(SportsService service) {
        this.service = service;
    }

    /**
     * Suspends at most once; when service.get answers without suspending, the value is wrapped on
     * the same call.
     */
    public Object loadPromotions(Continuation continuation) {
        PromotionListContinuation frame;
        if (continuation instanceof PromotionListContinuation && (((PromotionListContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PromotionListContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PromotionListContinuation(this, continuation);
        }
        Object promotions = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(promotions);
                frame.label = 1;
                // Label 1 is set first, so resuming after a suspension goes to case 1 and never
                // sends the request twice.
                promotions = service.get("promotions", frame);
                if (promotions == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return promotions;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(promotions);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached straight after an immediate answer or from case 1 on resumption; a failed result
        // has already thrown in throwOnFailure.
        return new ReportResultData(promotions, 2);
    }

    public Object loadPromotion(Long id, Continuation continuation) {
        PromotionLoadContinuation frame;
        if (continuation instanceof PromotionLoadContinuation && (((PromotionLoadContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PromotionLoadContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PromotionLoadContinuation(this, continuation);
        }
        Object promotion = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(promotion);
                frame.label = 1;
                // The id is appended as text: id 42 asks for promotions/42, and a null id gives
                // promotions/null.
                promotion = service.get("promotions/" + id, frame);
                if (promotion == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return promotion;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(promotion);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return new ReportResultData(promotion, 2);
    }
}
