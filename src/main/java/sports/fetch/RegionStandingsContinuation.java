/*
 * Suspension frame for RegionStandingsLoader.load that keeps the region request, the API response,
 * a region list and an index along with result and label. invokeSuspend saves the resume value,
 * sets the sign bit of label and calls load with a null request and this frame.
 */
package sports.fetch;

import api.ApiResponse;

import be.evvaria.meridianbet.core.api.dto.request.GetStandardByRegionRequest;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegionStandingsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final RegionStandingsLoader owner;

    public GetStandardByRegionRequest request;
    public ApiResponse response;
    public List regions;
    public int index;

    public RegionStandingsContinuation(RegionStandingsLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object updated) {
        this.result = updated;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
