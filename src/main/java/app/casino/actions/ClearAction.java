package app.casino.actions;

import d00.c0_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Every kind clears the same cache; kind only picks between branches with identical effects.
 */
public final class ClearAction implements l00.a_2 {
    public final int kind;
    public final SnapshotStateList cache;

    public ClearAction(SnapshotStateList value, int i) {
        kind = i;
        cache = value;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                cache.clear();
                break;
            default:
                cache.clear();
                break;
        }

        return c0_2.a;
    }
}
