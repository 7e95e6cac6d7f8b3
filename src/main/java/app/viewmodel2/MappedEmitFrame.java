/*
 * Resume frame for MappedCollector.emit, storing the resumed value and setting state's sign bit
 * before calling the owner's emit with itself.
 */
package app.viewmodel2;

import kotlin.coroutines.Continuation;

public final class MappedEmitFrame extends EmitFrame {
    public final MappedCollector owner;

    public MappedEmitFrame(MappedCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
