/*
 * Suspension frame for SportsLoader.load that holds a sport request, an API response, a sports
 * list, an ArrayList and an index along with result and label. invokeSuspend stores the resume
 * value, sets the sign bit of label and calls load with null and this frame.
 */
package sports.fetch;

import api.ApiResponse;

import be.evvaria.meridianbet.core.api.dto.request.GetSportRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SportsListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SportsLoader owner;

    public GetSportRequest request;
    public ApiResponse response;
    public List sports;
    public ArrayList sportsList;
    public int index;

    public SportsListContinuation(SportsLoader owner, Continuation completion) {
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
