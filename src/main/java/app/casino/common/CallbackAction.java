package app.casino.common;

import kotlin.Unit;

/** Kind 11: runs the callback it wraps. */
public final class CallbackAction implements l00.a_2 {
    public final l00.a_2 callback;
    public final int kind;

    public CallbackAction(l00.a_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
