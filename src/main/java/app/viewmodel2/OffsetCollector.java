/*
 * A flow collector written as a resumable state machine. emit either starts fresh at state 0 or
 * re-enters at state 1 through the frame that OffsetEmitFrame resumes. A ReportResult value passes
 * downstream unchanged, and any other non-null value is wrapped in a ReportResultData first.
 */
package app.viewmodel2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import result.ReportResult;
import result.ReportResultData;

/**
 * Drops null values and hands the others on as results for the screen, like IndexedCollector.
 */
public final class OffsetCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int index;

    public OffsetCollector(FlowCollector downstream, int index) {
        this.downstream = downstream;
        this.index = index;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        app.viewmodel2.EmitFrame frame;
        // A frame of its own type with the sign bit set means this call is being resumed; removing
        // the bit restores state 1. Any other continuation is wrapped in a fresh frame at state 0.
        if (continuation instanceof app.viewmodel2.EmitFrame && (((app.viewmodel2.EmitFrame) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (app.viewmodel2.EmitFrame) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new OffsetEmitFrame(this, continuation);
        }
        switch (frame.state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(frame.result);
                // A null value returns Unit and calls downstream not at all.
                if (value == null) {
                    break;
                }
                // State is set to 1 before the downstream call, so that a suspended emit resumes
                // into case 1.
                frame.state = 1;
                if (downstream.emit(value instanceof ReportResult ? value : new ReportResultData(value, 2), frame) == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                // On resume the value is null and goes unused; only a failure from downstream is
                // rethrown here.
                kotlin.ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
