package app.casino.actions;

import d00.c0_2;

import d2.r_2;

/**
 * Every kind clears the same cache; kind only picks between branches with identical effects.
 */
public final class ClearAction implements l00.a_2 {
    public final int kind;
    public final r_2 cache;

    public ClearAction(r_2 value, int i) {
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
