package com.google.android.gms.internal.measurement;

/**
 * Merged holder that CredentialsBackupA and CredentialsBackupB extend. Nothing of it is used there.
 * livePolling: the live-polling feature flag.
 */
public class m4_2 {
    public static boolean livePolling;

    /** awaitEachGesture: runs the gesture block for each gesture. */
    public static Object awaitEachGesture(androidx.compose.ui.input.pointer.PointerInputScope scope, app.pointer.GestureBlock block,
            kotlin.coroutines.Continuation continuation) {
        return app.pointer.PointerGestures.runGestures(scope, block, continuation);
    }

    /** The game's actions in the lobby's game panel; SwitchableComposeLambda (kind 0) recomposes them. */
    public static void GameActions(game.CasinoGameInfo info, boolean enabled, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onClose,
                         app.viewmodel2.CasinoViewModel viewModel, app.viewmodel2.CasinoProvidersViewModel providersViewModel,
                         app.viewmodel2.CasinoMainViewModel mainViewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer = composer.startRestartGroup(-409370383);
        casino.ui.GamePanelKt.GameActions(info, enabled, onSelect, onClose, viewModel, providersViewModel, mainViewModel, composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new casino.ui.SwitchableComposeLambda(info, enabled, onSelect, onClose, viewModel, providersViewModel, mainViewModel, changed));
        }
    }
}
