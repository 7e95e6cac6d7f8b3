/*
 * Wraps a callback so that invoking it runs the callback, discards its result, and returns
 * Unit.INSTANCE for callers that expect Unit.
 */
package app.casino.common;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Kind 11: runs the callback it wraps. */
public final class CallbackAction implements Function0 {
    public final Function0 callback;
    public final int kind;

    public CallbackAction(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
