/*
 * Suspension frame for SportLoader.load that saves one GetSportRequest besides result and label.
 * Resuming stores the value, sets the sign bit of label and calls load with a null request and
 * this frame.
 */
package sports.fetch;

import be.evvaria.meridianbet.core.api.dto.request.GetSportRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SportContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SportLoader owner;

    public GetSportRequest request;

    public SportContinuation(SportLoader owner, Continuation completion) {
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
