/*
 * Wraps each incoming value in ReportResultData(value, 2) and emits it to the collector it holds,
 * as a resumable state machine so it can suspend while that collector does.
 */
package app.pelladex;

import app.viewmodel2.PellaDexEmitFrame;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import result.ReportResultData;

/**
 * Publishes each bet-builder value to the state it collects into, as loaded data.
 */
public final class PellaDexCollector implements FlowCollector {
    public final FlowCollector state;

    public PellaDexCollector(FlowCollector state) {
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        app.viewmodel2.EmitFrame frame;
        // A state with its sign bit set marks a resumed call: the bit is cleared and that frame
        // reused; otherwise the caller's continuation is wrapped in a new frame.
        if (continuation instanceof app.viewmodel2.EmitFrame && (((app.viewmodel2.EmitFrame) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (app.viewmodel2.EmitFrame) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new PellaDexEmitFrame(this, continuation);
        }
        switch (frame.state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(frame.result);
                // Set before emitting, so a resume after suspension lands in case 1, which only
                // rethrows a failed result.
                frame.state = 1;
                if (state.emit(new ReportResultData(value, 2), frame) == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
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
