/*
 * Empties a shared snapshot list when invoked; every value of kind ends in the same clear call.
 */
package app.casino.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ClearAction implements Function0 {
    public final int kind;
    public final SnapshotStateList cache;

    public ClearAction(SnapshotStateList cache, int kind) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                // Clearing changes the shared list in place, so any reader holding the same list
                // sees it empty.
                cache.clear();
                break;
            default:
                cache.clear();
                break;
        }

        return Unit.INSTANCE;
    }
}
