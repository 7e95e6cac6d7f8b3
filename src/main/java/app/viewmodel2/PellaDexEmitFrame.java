package app.viewmodel2;

import app.pelladex.PellaDexCollector;
import kotlin.coroutines.Continuation;

public final class PellaDexEmitFrame extends EmitFrame {
    public final PellaDexCollector owner;

    public PellaDexEmitFrame(PellaDexCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    /**
     * On resume, stores the value, sets the sign bit of state and re-enters the
     * PellaDexCollector's emit with this frame.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
