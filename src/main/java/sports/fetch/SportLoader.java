/*
 * Suspending load of one sport as a resumable state machine: the first call stores the request in
 * a new SportContinuation and calls the service, and a resume continues at label 1.
 */
package sports.fetch;

import api.SportsService;
import be.evvaria.meridianbet.core.api.dto.request.GetSportRequest;
import kotlin.coroutines.Continuation;
import result.ReportResultData;

/**
 * Loads one sport from the backend, resuming through SportContinuation.
 */
public final class SportLoader {
    /**
     * Per-call state lives in the frame, not here.
     */
    public final SportsService service;

    public SportLoader(SportsService service) {
        this.service = service;
    }

    public Object load(GetSportRequest request, Continuation continuation) {
        SportContinuation frame;
        // The sign bit marks a resume of this frame; any other continuation is wrapped in a new
        // one.
        if (continuation instanceof SportContinuation && (((SportContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SportContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SportContinuation(this, continuation);
        }
        Object sport = frame.result;
        switch (frame.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(sport);
                frame.request = request;
                frame.label = 1;
                // Live takes priority over the date: sport 5 live gives sports/5/live, otherwise
                // an empty date gives sports/5 and a date D gives sports/5/D. When not live, the
                // date must be non-null.
                sport = service.get("sports/" + request.getSportId() + (request.isLive() ? "/live" : request.getDate().isEmpty() ? "" : "/" + request.getDate()), frame);
                if (sport == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return sport;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(sport);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The service reply is wrapped as returned, without unwrapping any data field.
        return new ReportResultData(sport, 2);
    }
}
