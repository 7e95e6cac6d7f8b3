/*
 * Holds the locals that EventRepository.refreshEvents keeps across suspensions (event lists, an
 * iterator, the current event and several int counters), so their values survive between steps.
 * invokeSuspend stores the resume value in result, sets the sign bit of label and calls
 * refreshEvents with this frame.
 */
package sports.fetch;

import be.evvaria.meridianbet.core.room.model.EventModel;

import events.EventRepository;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for EventRepository.refreshEvents, the same target as
 * RefreshEventsContinuation. This one also saves events, iterator, currentEvent, counters and
 * lists.
 */
public final class EventsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EventRepository owner;

    public List events;
    public Iterator iterator;
    public EventModel currentEvent;
    public int count;

    public int eventIndex;
    public List pending;
    public int size;

    public List filtered;
    public int index;

    public EventsContinuation(EventRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object updated) {
        this.result = updated;
        // The OR leaves the low bits intact, so a label of 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshEvents(this);
    }
}
