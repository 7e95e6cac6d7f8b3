package app.viewmodel2;

import kotlin.coroutines.Continuation;

/**
 * The frame of a collector's suspending emit (IndexedEmitFrame, OffsetEmitFrame, MappedEmitFrame, PellaDexEmitFrame): the value the emit is resumed with and its
 * state, whose sign bit marks a resumption. A collector's emit goes on through whichever of its frames resumes it.
 */
public abstract class EmitFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;

    public EmitFrame(Continuation continuation) {
        super(continuation);
    }
}
