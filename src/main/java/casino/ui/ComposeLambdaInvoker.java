/*
 * Replays one CasinoDialogs.confirmDialog call with the visibility, title, enabled state, dismiss
 * and confirm callbacks, view model and value-change callback captured at construction. Each
 * invoke takes the Composer from its first argument, recomputes the flag word and returns Unit.
 */
package casino.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.viewmodel2.CasinoViewModel;

public final class ComposeLambdaInvoker implements Function2 {

    public final boolean isVisible;
    public final String title;
    public final boolean isEnabled;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final CasinoViewModel viewModel;
    public final Function1 onValueChange;
    public final int changedFlags;

    public ComposeLambdaInvoker(boolean isVisible, String title, boolean isEnabled, Function0 onDismiss, Function0 onConfirm, CasinoViewModel viewModel, Function1 onValueChange, int changedFlags) {
        this.isVisible = isVisible;
        this.title = title;
        this.isEnabled = isEnabled;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.viewModel = viewModel;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is ORed into a copy of the captured flags, so changedFlags itself stays the same
        // across repeated invocations.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Arguments keep confirmDialog's parameter order, with the Composer and the flag word
        // last.
        CasinoDialogs.confirmDialog(this.isVisible, this.title, this.isEnabled, this.onDismiss, this.onConfirm, this.viewModel, this.onValueChange, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
