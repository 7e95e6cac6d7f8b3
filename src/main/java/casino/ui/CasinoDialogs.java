/*
 * Shows the casino's confirmation dialog inside its own restart group, so Compose can rerun just
 * this call; GameActions calls it with the current composer.
 */
package casino.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.viewmodel2.CasinoViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CasinoDialogs {
    /** The confirmation dialog; ComposeLambdaInvoker recomposes it. */
    public static void confirmDialog(boolean visible, String title, boolean enabled, Function0 onDismiss, Function0 onConfirm, CasinoViewModel viewModel, Function1 onValueChange, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1962035741);
        GamePanelKt.ConfirmDialog(visible, title, enabled, onDismiss, onConfirm, viewModel, onValueChange, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When Compose hands back a scope, ComposeLambdaInvoker is registered on it with every
        // argument of this call except the composer, so a rerun gets the same inputs.
        if (scope != null) {
            scope.updateScope(new ComposeLambdaInvoker(visible, title, enabled, onDismiss, onConfirm, viewModel, onValueChange, changed));
        }
    }
}
