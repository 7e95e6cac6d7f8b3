/*
 * Suspension frame for EventRepository.loadEvents that holds only result and label; on resume it
 * stores the value, sets the sign bit of label and calls loadEvents with 0L and itself.
 */
package sports.fetch;

import events.EventRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEventsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EventRepository owner;

    public LoadEventsContinuation(EventRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object updated) {
        this.result = updated;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEvents(0L, this);
    }
}
