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
    public final ScrollState style;
    public final Function0 onBack;
    public final Function1 onClick;
    public final Function0 onDismiss;
    public final MutableState scrollState;
    public final CasinoScreenState request;
    public final CasinoViewModel state;
    public final CasinoNavigationViewModel pageState;
    public final int changedFlags;
    public final int changedFlags1;

    public CasinoActivityContentLambda(CasinoActivity casinoActivity, CasinoGameInfo casinoGameInfo, String title, boolean isEnabled, ScrollState style, Function0 onBack, Function1 onClick, Function0 onDismiss, MutableState scrollState, CasinoScreenState request, CasinoViewModel casinoViewModel, CasinoNavigationViewModel casinoNavigationViewModel, int changed, int changed1) {
        this.activity = casinoActivity;
        this.gameInfo = casinoGameInfo;
        this.title = title;
        this.isEnabled = isEnabled;
        this.style = style;
        this.onBack = onBack;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.scrollState = scrollState;
        this.request = request;
        this.state = casinoViewModel;
        this.pageState = casinoNavigationViewModel;
        this.changedFlags = changed;
        this.changedFlags1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The force bit goes only into the first flag word, so changedFlags1 is adjusted without
        // it.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags1);
        // Argument order must match l5_2.GameDetails exactly. Both flag words go last, with the first word
        // before the second.
        l5_2.GameDetails(activity, gameInfo, title, isEnabled, style, onBack, onClick, onDismiss, scrollState, request, state, pageState, composer, updatedChangedFlags, updatedChangedFlags1);
        return Unit.INSTANCE;
    }
}
