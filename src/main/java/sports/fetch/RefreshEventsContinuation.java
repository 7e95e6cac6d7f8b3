/*
 * Suspension frame for EventRepository.refreshEvents that, unlike EventsContinuation, holds no
 * locals beyond result and label; invokeSuspend records the value, sets the sign bit of label and
 * re-enters refreshEvents.
 */
package sports.fetch;

import events.EventRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshEventsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EventRepository owner;

    public RefreshEventsContinuation(EventRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object updated) {
        this.result = updated;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshEvents(this);
    }
}
