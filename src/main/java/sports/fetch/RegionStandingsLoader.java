/*
 * Suspending load of a region's standings, written as a resumable state machine. load builds or
 * reuses a RegionStandingsContinuation, calls the service, and continues at label 1 with the reply
 * in frame.result.
 */
package sports.fetch;

import api.ApiResponse;
import api.SportsService;
import be.evvaria.meridianbet.core.api.dto.request.GetStandardByRegionRequest;
import kotlin.coroutines.Continuation;
import result.ReportResultData;

/**
 * Loads the standings of a region from the backend, resuming through RegionStandingsContinuation.
 */
public final class RegionStandingsLoader {
    /**
     * Only the service is kept here; per-call state lives in each frame.
     */
    public final SportsService service;

    public RegionStandingsLoader(SportsService service) {
        this.service = service;
    }

    public Object load(GetStandardByRegionRequest request, Continuation continuation) {
        RegionStandingsContinuation frame;
        // The set sign bit marks this frame's own resume, and subtracting it restores label 1.
        // Otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof RegionStandingsContinuation && (((RegionStandingsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RegionStandingsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RegionStandingsContinuation(this, continuation);
        }
        Object response = frame.result;
        switch (frame.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(response);
                frame.request = request;
                frame.label = 1;
                // For example, sport 1, region 2, not live, period 7, page 0 gives
                // standings/1/2?period=7&page=0.
                response = service.page("standings/" + request.getSportId() + "/" + request.getRegionId() + (request.isLive() ? "/live" : "") + "?period=" + request.getPeriod() + "&page=" + request.getPage(), frame);
                // After suspending, load is re-entered with a null request, which only case 0
                // reads.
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
        frame.regions = frame.response.getData();
        // getData() is wrapped unchanged, so null data stays null.
        return new ReportResultData(frame.regions, 2);
    }
}
