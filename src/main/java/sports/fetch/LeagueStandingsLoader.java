/*
 * Suspending load of a league's standings, written as a resumable state machine. load builds or
 * reuses a LeagueStandingsContinuation, calls the service, and resumes at label 1 with the
 * service's reply in frame.result.
 */
package sports.fetch;

import api.ApiResponse;
import api.SportsService;
import be.evvaria.meridianbet.core.api.dto.request.GetStandardByLeagueRequest;
import kotlin.coroutines.Continuation;
import result.ReportResultData;

/**
 * Loads the standings of a league from the backend, resuming through LeagueStandingsContinuation.
 */
public final class LeagueStandingsLoader {
    /**
     * Only the service is kept here; each call's state lives in its own frame.
     */
    public final SportsService service;

    public LeagueStandingsLoader(SportsService service) {
        this.service = service;
    }

    public Object load(GetStandardByLeagueRequest request, Continuation continuation) {
        LeagueStandingsContinuation frame;
        // A frame with the sign bit set is a resume of this call, and clearing the bit restores
        // label 1. Any other continuation belongs to the caller and gets wrapped in a new frame.
        if (continuation instanceof LeagueStandingsContinuation && (((LeagueStandingsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LeagueStandingsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LeagueStandingsContinuation(this, continuation);
        }
        Object response = frame.result;
        switch (frame.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(response);
                frame.request = request;
                frame.label = 1;
                // For example, sport 1, region 2, league 3, live gives standings/1/2/3/live.
                response = service.page("standings/" + request.getSportId() + "/" + request.getRegionId() + "/" + request.getLeagueId() + (request.isLive() ? "/live" : ""), frame);
                // On suspension the frame calls load(null, frame) later, so request is read only
                // in case 0.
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
        frame.leagues = frame.response.getData();
        // The response data is passed on as is, so null data stays null.
        return new ReportResultData(frame.leagues, 2);
    }
}
