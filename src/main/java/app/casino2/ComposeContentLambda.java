package app.casino2;

import d00.c0_2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.q_2;
import s1.x_2;

/**
 * Calls FilterPanel again with the captured arguments when the composer re-runs it. The second
 * invoke argument is ignored.
 */
public final class ComposeContentLambda implements Function2 {
    public final boolean $enabled;
    public final String $label;
    public final TextStyle $image;
    public final Function1 $onClick;
    public final Function1 $onDone;
    public final Modifier $owner;
    public final int $$changed;
    public final int $$default;

    /**
     * function1 is stored as $onDone and function12 as $onClick, and invoke passes them on in that
     * order, so callers must keep this parameter order.
     */
    public ComposeContentLambda(Modifier owner, String str, boolean z, TextStyle image, Function1 function1, Function1 function12, int changed, int defaults) {
        this.$owner = owner;
        this.$label = str;
        this.$enabled = z;
        this.$image = image;
        this.$onDone = function1;
        this.$onClick = function12;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        FilterComposables.FilterPanel(this.$owner, this.$label, this.$enabled, this.$image, this.$onDone, this.$onClick, composer, x_2.u(this.$$changed | 1), this.$$default);
        return c0_2.a;
    }
}
