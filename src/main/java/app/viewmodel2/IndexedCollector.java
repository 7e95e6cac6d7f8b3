/*
 * Flow collector that wraps each value in a result before passing it downstream: a ReportResult
 * goes on unchanged, and anything else becomes ReportResultData with second argument 2. Its emit
 * is a resumable state machine whose frame is an IndexedEmitFrame.
 */
package app.viewmodel2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import result.ReportResult;
import result.ReportResultData;

/**
 * Hands each value on as a result for the screen: a ReportResult as it is, any other value as its data.
 */
public final class IndexedCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final int index;

    public IndexedCollector(FlowCollector downstream, int index) {
        this.downstream = downstream;
        this.index = index;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        app.viewmodel2.EmitFrame frame;
        // A frame with the sign bit set is a resumption of this emit, so it is reused and the bit
        // is cleared; any other continuation gets a new frame at state 0.
        if (continuation instanceof app.viewmodel2.EmitFrame && (((app.viewmodel2.EmitFrame) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (app.viewmodel2.EmitFrame) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new IndexedEmitFrame(this, continuation);
        }
        switch (frame.state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(frame.result);
                // State becomes 1 before the downstream call, so a suspended emit resumes in case
                // 1 and only rethrows a failure rather than emitting again.
                frame.state = 1;
                if (downstream.emit(value instanceof ReportResult ? value : new ReportResultData(value, 2), frame) == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
