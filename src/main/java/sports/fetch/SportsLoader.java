/*
 * Suspending load of the sports list as a resumable state machine: the first call stores the
 * request in a new SportsListContinuation and calls the service, and a resume continues at label 1
 * with the reply in frame.result.
 */
package sports.fetch;

import api.ApiResponse;
import api.SportsService;
import be.evvaria.meridianbet.core.api.dto.request.GetSportRequest;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import result.ReportResultData;

/**
 * Loads the sports list (live or standard) from the backend, resuming through SportsListContinuation.
 */
public final class SportsLoader {
    /**
     * Shared by every call; each call keeps its state in its own frame.
     */
    public final SportsService service;

    public SportsLoader(SportsService service) {
        this.service = service;
    }

    public Object load(GetSportRequest request, Continuation continuation) {
        SportsListContinuation frame;
        // The sign bit marks a resume of this frame; any other continuation is wrapped in a new
        // one.
        if (continuation instanceof SportsListContinuation && (((SportsListContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SportsListContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SportsListContinuation(this, continuation);
        }
        Object response = frame.result;
        switch (frame.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(response);
                frame.request = request;
                frame.label = 1;
                // Only the live flag shapes the path: sports/live or sports.
                response = service.page(request.isLive() ? "sports/live" : "sports", frame);
                // After suspending, the frame calls load again with a null request, which is read
                // only in case 0.
                if (response == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return response;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(response);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.response = (ApiResponse) response;
        frame.sports = frame.response.getData();
        // Null data becomes an empty list; otherwise the data is copied into a new ArrayList, so
        // later changes to the response's list do not reach the result.
        frame.sportsList = frame.sports == null ? new ArrayList() : new ArrayList(frame.sports);
        return new ReportResultData(frame.sportsList, 2);
    }
}
