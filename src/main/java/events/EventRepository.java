/*
 * Holds two suspending loaders written as explicit state machines. Each one takes the caller's
 * Continuation and keeps its place in a frame object. When a service call suspends, it returns the
 * COROUTINE_SUSPENDED marker, and on resume it is called again with the same frame. loadEvents
 * makes one page request. refreshEvents first fetches the live list, then fetches each event's
 * details in order, collecting them. Both wrap what they got in ReportResultData with 2.
 */
package events;

import api.ApiResponse;
import api.SportsService;
import be.evvaria.meridianbet.core.room.model.EventModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import result.ReportResultData;
import sports.fetch.EventsContinuation;
import sports.fetch.RefreshEventsContinuation;
import sports.fetch.LoadEventsContinuation;

/**
 * Events from the backend: those of one sport, and the live ones refreshed one by one.
 */
public final class EventRepository {
    /**
     * Serves every request of both loaders.
     */
    public final SportsService service;

    public EventRepository(SportsService service) {
        this.service = service;
    }

    public Object loadEvents(long sportId, Continuation continuation) {
        LoadEventsContinuation frame;
        // The frame is reused only when it belongs to this method and its high bit is set, which
        // marks a resume. Otherwise a new frame wraps the caller's continuation.
        if (continuation instanceof LoadEventsContinuation && (((LoadEventsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (LoadEventsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new LoadEventsContinuation(this, continuation);
        }
        Object response = frame.result;
        // Label 0 is the first entry, which makes the call. Label 1 is a resume, with the call's
        // result in frame.result. Any other label throws.
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(response);
                // Set before the call so that a later resume lands in case 1.
                frame.label = 1;
                response = service.page("sports/" + sportId + "/events", frame);
                if (response == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return response;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(response);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The response must be an ApiResponse; only its data is kept.
        return new ReportResultData(((ApiResponse) response).getData(), 2);
    }

    /**
     * Loads the live events, then each event's details in turn. The list loads through
     * RefreshEventsContinuation; the details through EventsContinuation, which keeps the walk's place.
     */
    public Object refreshEvents(Continuation continuation) {
        EventsContinuation frame;
        // A resume inside the details walk first adds the result of the call that suspended, then
        // the loop continues from the iterator's next event.
        if (continuation instanceof EventsContinuation && (((EventsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (EventsContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
            frame.filtered.add(frame.result);
        } else {
            RefreshEventsContinuation start;
            // Not inside the walk, so the list phase runs with its own frame and the same resume
            // rule.
            if (continuation instanceof RefreshEventsContinuation && (((RefreshEventsContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
                start = (RefreshEventsContinuation) continuation;
                start.label -= Integer.MIN_VALUE;
            } else {
                start = new RefreshEventsContinuation(this, continuation);
            }
            Object events = start.result;
            switch (start.label) {
                case 0:
                    ResultKt.throwOnFailure(events);
                    start.label = 1;
                    events = service.events("live/events", start);
                    if (events == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return events;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(events);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // The walk's frame is built on the list frame's completion, so the final list goes to
            // the original caller.
            frame = new EventsContinuation(this, start.getCompletion());
            frame.events = (List) events;
            // Keeping the iterator in the frame lets a resume continue where the walk stopped.
            frame.iterator = frame.events.iterator();
            frame.filtered = new ArrayList();
        }
        // Example: with three live events, where the second call suspends, the first result is
        // added here and the marker is returned. On resume the second is added at the top and the
        // third is fetched. An empty list returns an empty result at once.
        while (frame.iterator.hasNext()) {
            frame.currentEvent = (EventModel) frame.iterator.next();
            frame.label = 1;
            Object details = service.get("events/" + frame.currentEvent.getId(), frame);
            if (details == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return details;
            }
            frame.filtered.add(details);
        }
        // The details are in the same order as the live events.
        return new ReportResultData(frame.filtered, 2);
    }
}
