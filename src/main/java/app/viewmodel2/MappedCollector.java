/*
 * Flow collector that passes mapping's result for each value to downstream, as a resumable state
 * machine whose MappedEmitFrame re-enters emit when the downstream emit resumes.
 */
package app.viewmodel2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands each value on through its mapping.
 */
public final class MappedCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Function1 mapping;

    public MappedCollector(FlowCollector downstream, Function1 mapping) {
        this.downstream = downstream;
        this.mapping = mapping;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        app.viewmodel2.EmitFrame frame;
        if (continuation instanceof app.viewmodel2.EmitFrame && (((app.viewmodel2.EmitFrame) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (app.viewmodel2.EmitFrame) continuation;
            // With the sign bit cleared, the stored state picks the branch; after a suspension
            // that state is 1.
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new MappedEmitFrame(this, continuation);
        }
        switch (frame.state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(frame.result);
                frame.state = 1;
                // mapping runs once per value, before the downstream emit. On resumption the value
                // argument is null and case 1 skips both calls, so an exception from mapping or
                // from downstream reaches this emit's caller.
                if (downstream.emit(mapping.invoke(value), frame) == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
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
