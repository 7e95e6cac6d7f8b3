/*
 * Zero-argument callback that updates one MutableState according to variant. Case 0 flips a
 * Boolean, and cases 1 and 2 set it to false. Case 3 and any other value store an Integer one
 * above a count that CasinoKt derives from the same state. The state's value type must fit the
 * variant, since case 0 casts it to Boolean.
 */
package app.casino;

import kotlin.jvm.functions.Function0;
import casino2.CasinoKt;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class CounterAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public CounterAction(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Stores pageCount(state) + 1, so a result of 2 becomes 3.
                this.state.setValue(Integer.valueOf(CasinoKt.pageCount(this.state) + 1));
                return Unit.INSTANCE;
            default:
                this.state.setValue(Integer.valueOf(CasinoKt.itemCount(this.state) + 1));
                return Unit.INSTANCE;
        }
    }
}
