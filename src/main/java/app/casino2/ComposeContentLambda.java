/*
 * Wraps one call to FilterComposables.FilterPanel as a two-argument function, so the panel can be
 * rendered again with the modifier, text, enabled flag, style, callbacks and flags captured at
 * construction. The first argument is cast to the composer type and the second is ignored.
 */
package app.casino2;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.q_2;

public final class ComposeContentLambda implements Function2 {
    public final boolean enabled;
    public final String value;
    public final TextStyle style;
    public final Function1 onSearch;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * onValueChange and onSearch are passed on in this order, so callers must keep this parameter
     * order.
     */
    public ComposeContentLambda(Modifier modifier, String value, boolean enabled, TextStyle style, Function1 onValueChange, Function1 onSearch, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.style = style;
        this.onValueChange = onValueChange;
        this.onSearch = onSearch;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        // The stored changed bits are ORed with 1 before updateChangedFlags, so the panel gets the
        // caller's flags with bit 0 set rather than the raw value; defaults is passed unchanged.
        FilterComposables.FilterPanel(this.modifier, this.value, this.enabled, this.style, this.onValueChange, this.onSearch, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
