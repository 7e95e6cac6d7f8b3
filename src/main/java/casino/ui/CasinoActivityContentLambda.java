/*
 * Holds every argument of one l5_2.GameDetails call together with that call's two change-flag
 * words, so the call can be run again later with a fresh Composer. invoke casts its first argument
 * to Composer, recomputes both flag words through RecomposeScopeImplKt.updateChangedFlags and
 * replays GameDetails with the saved values. No field changes after construction, so each replay
 * sees the same activity, game, callbacks, state holder and view models.
 */
package casino.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import be.evvaria.meridianbet.casino.CasinoActivity;

import com.google.android.gms.internal.measurement.l5_2;

import game.CasinoGameInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import screen.CasinoScreenState;

import androidx.compose.foundation.ScrollState;

import app.viewmodel2.CasinoNavigationViewModel;
import app.viewmodel2.CasinoViewModel;

/**
 * Restart lambda for l5_2.GameDetails. With this many arguments the change flags span two ints, changedFlags
 * and changedFlags1.
 */
public final class CasinoActivityContentLambda implements Function2 {

    public final CasinoActivity activity;
    public final CasinoGameInfo gameInfo;
    public final String title;
    public final boolean isEnabled;
    public final ScrollState scrollState;
    public final Function0 onBack;
    public final Function1 onClick;
    public final Function0 onDismiss;
    public final MutableState expanded;
    public final CasinoScreenState request;
    public final CasinoViewModel viewModel;
    public final CasinoNavigationViewModel navigationViewModel;
    /**
     * First change-flag word as given at construction; invoke sets bit 0 on a copy and never
     * changes this field.
     */
    public final int changedFlags;
    /**
     * Second change-flag word; unlike the first, it reaches updateChangedFlags with no bit ORed
     * in.
     */
    public final int changedFlags1;

    public CasinoActivityContentLambda(CasinoActivity activity, CasinoGameInfo gameInfo, String title, boolean isEnabled, ScrollState scrollState, Function0 onBack, Function1 onClick, Function0 onDismiss, MutableState expanded, CasinoScreenState request, CasinoViewModel viewModel, CasinoNavigationViewModel navigationViewModel, int changed, int changed1) {
        this.activity = activity;
        this.gameInfo = gameInfo;
        this.title = title;
        this.isEnabled = isEnabled;
        this.scrollState = scrollState;
        this.onBack = onBack;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.request = request;
        this.viewModel = viewModel;
        this.navigationViewModel = navigationViewModel;
        this.changedFlags = changed;
        this.changedFlags1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR with 1 sets only bit 0, so a captured value of 6 becomes 7 and a value of 7 stays 7;
        // the other bits pass on as captured.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        // Argument order must match l5_2.GameDetails exactly. Both flag words go last, with the first word
        // before the second.
        l5_2.GameDetails(activity, gameInfo, title, isEnabled, scrollState, onBack, onClick, onDismiss, expanded, request, viewModel, navigationViewModel, composer, updatedChangedFlags, updatedChangedFlags1);
        // The lambda always answers Unit.INSTANCE, since it is run only for the call it makes.
        return Unit.INSTANCE;
    }
}
