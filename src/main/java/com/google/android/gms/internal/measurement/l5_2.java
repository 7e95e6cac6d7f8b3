/*
 * Keeps one process-wide game name and gives callers that pass a Composer two of the game panel's
 * composables. Each wrapper opens a restart group under its own fixed key, runs the Kotlin
 * composable from GamePanel.kt inside it, and, when Compose hands back a scope, registers a lambda
 * holding the call's arguments so Compose can rerun that call alone. GamePanel in GamePanel.kt
 * reaches GameDetails through here.
 */
package com.google.android.gms.internal.measurement;

/**
 * Holds the name of the casino game being played ({@link #gameName})
 * and is the parent of the transactions report's date events (app.dispatch2.FromDateSelected,
 * ToDateSelected).
 */
public abstract class l5_2 {
    /**
     * Static and mutable, so every reader in the process shares one value; it starts empty until
     * something sets it.
     */
    public static String gameName = "";

    /** Offset(x, y), packed. */
    public static long offset(float x, float y) {
        return m2.GeometryKt.packFloats(x, y);
    }

    /** The game details of the lobby's game panel; CasinoActivityContentLambda recomposes them. */
    public static void GameDetails(be.evvaria.meridianbet.casino.CasinoActivity activity, game.CasinoGameInfo info, String title, boolean enabled,
                         androidx.compose.foundation.ScrollState scrollState, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onClick,
                         kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.MutableState expanded, screen.CasinoScreenState request,
                         app.viewmodel2.CasinoViewModel viewModel, app.viewmodel2.CasinoNavigationViewModel navigationViewModel,
                         androidx.compose.runtime.Composer composer, int changed, int changed1) {
        composer = composer.startRestartGroup(-781443276);
        // Change masks of 0 are passed inward, while the caller's two masks are kept for the rerun
        // lambda.
        casino.ui.GamePanelKt.GameDetails(activity, info, title, enabled, scrollState, onBack, onClick, onDismiss, expanded, request, viewModel, navigationViewModel, composer, 0, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new casino.ui.CasinoActivityContentLambda(activity, info, title, enabled, scrollState, onBack, onClick, onDismiss, expanded, request, viewModel, navigationViewModel, changed, changed1));
        }
    }

    /** The game panel of the lobby's sheet; CasinoActivityLambda recomposes it. */
    public static void GamePanel(be.evvaria.meridianbet.casino.CasinoActivity activity, kotlin.jvm.functions.Function1 onResult, screen.CasinoScreenState request,
                         app.viewmodel2.CasinoViewModel viewModel, app.viewmodel2.CasinoMainViewModel mainViewModel,
                         app.viewmodel2.CasinoProvidersViewModel providersViewModel, androidx.compose.runtime.Composer composer, int changed) {
        composer = composer.startRestartGroup(1263412871);
        casino.ui.GamePanelKt.GamePanel(activity, onResult, request, viewModel, mainViewModel, providersViewModel, composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // CasinoActivityLambda keeps the same arguments as this call, so a rerun of GamePanel
            // sees unchanged inputs.
            scope.updateScope(new casino.ui.CasinoActivityLambda(activity, onResult, request, viewModel, mainViewModel, providersViewModel, changed));
        }
    }
}
