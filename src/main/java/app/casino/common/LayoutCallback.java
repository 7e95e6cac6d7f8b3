package app.casino.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 11: the overlays' layout callback; they need nothing from their placement. */
public final class LayoutCallback implements Function1 {
    public final int kind;

    public LayoutCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coordinates) {
        return Unit.INSTANCE;
    }
}
