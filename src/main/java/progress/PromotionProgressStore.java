/*
 * Suspends by hand in two phases, each with its own frame type, and a resumption is routed by
 * which type arrives with the sign bit of its label set. The first phase loads promotions/progress
 * and keeps the list in the models field. The second walks that list, inserting one model per step
 * and returning COROUTINE_SUSPENDED whenever the DAO suspends. When every model is stored, the
 * list comes back wrapped in ReportResultData with 2.
 */
package progress;

import api.SportsService;
import app.room.CasinoPromotionProgressDao;
import be.evvaria.meridianbet.core.room.model.CasinoPromotionProgressModel;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import promotion.progress.PromotionProgressContinuation;
import promotion.progress.PromotionUpdateContinuation;
import result.ReportResultData;

/**
 * The player's promotion progress: fetched from the backend, then stored model by model.
 */
public final class PromotionProgressStore {
    public final SportsService service;
    public final CasinoPromotionProgressDao dao;
    /**
     * Written once per fetch, before the insert loop; the loop reads the list from here, not from
     * its frame, on every resumption.
     */
    public List models;

    public PromotionProgressStore(SportsService service, CasinoPromotionProgressDao dao) {
        this.service = service;
        this.dao = dao;
    }

    /**
     * Fetches the progress list through PromotionUpdateContinuation, then stores each model through
     * PromotionProgressContinuation, which keeps the model and its index.
     */
    public Object updateProgress(Continuation continuation) {
        PromotionProgressContinuation frame;
        // A loop frame with the sign bit set is coming back from a suspended dao.insert;
        // subtracting MIN_VALUE restores its plain label.
        if (continuation instanceof PromotionProgressContinuation && (((PromotionProgressContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PromotionProgressContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
            // The insert at index finished while suspended, so the loop moves on: with three
            // models and a suspension at index 1, it resumes at 2.
            frame.index++;
        } else {
            PromotionUpdateContinuation start;
            if (continuation instanceof PromotionUpdateContinuation && (((PromotionUpdateContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                start = (PromotionUpdateContinuation) continuation;
                start.label -= Integer.MIN_VALUE;
            } else {
                start = new PromotionUpdateContinuation(this, continuation);
            }
            Object fetched = start.result;
            switch (start.label) {
                case 0:
                    ResultKt.throwOnFailure(fetched);
                    start.label = 1;
                    // The label becomes 1 before the call, so a resumption skips the request and
                    // takes the service's answer in case 1.
                    fetched = service.progress("promotions/progress", start);
                    if (fetched == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return fetched;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(fetched);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            models = (List) fetched;
            // The loop frame completes to start.getCompletion(), the caller's continuation, so
            // finishing the inserts answers the caller directly.
            frame = new PromotionProgressContinuation(this, start.getCompletion());
        }
        // An empty list skips the loop and returns at once, with no insert.
        while (frame.index < models.size()) {
            frame.progressModel = (CasinoPromotionProgressModel) models.get(frame.index);
            frame.label = 1;
            if (dao.insert(frame.progressModel, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            frame.index++;
        }
        return new ReportResultData(models, 2);
    }
}
