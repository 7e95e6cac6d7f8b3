package casino.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import be.evvaria.meridianbet.casino.CasinoActivity;

import com.google.android.gms.internal.measurement.l5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screen.CasinoScreenState;

import app.viewmodel2.CasinoMainViewModel;
import app.viewmodel2.CasinoProvidersViewModel;
import app.viewmodel2.CasinoViewModel;

/**
 * Restart lambda that reruns l5_2.GamePanel with the activity, callbacks and view models captured when it
 * was created.
 */
public final class CasinoActivityLambda implements Function2 {

    public final CasinoActivity activity;
    public final Function1 onResult;
    public final CasinoScreenState request;
    public final CasinoViewModel state;
    public final CasinoMainViewModel onAction;
    public final CasinoProvidersViewModel screenState;
    public final int changedFlags;

    public CasinoActivityLambda(CasinoActivity casinoActivity, Function1 onResult, CasinoScreenState request, CasinoViewModel casinoViewModel, CasinoMainViewModel casinoMainViewModel, CasinoProvidersViewModel casinoProvidersViewModel, int changed) {
        this.activity = casinoActivity;
        this.onResult = onResult;
        this.request = request;
        this.state = casinoViewModel;
        this.onAction = casinoMainViewModel;
        this.screenState = casinoProvidersViewModel;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 makes the recomposed call run its body instead of skipping it.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        l5_2.GamePanel(this.activity, this.onResult, this.request, this.state, this.onAction, this.screenState, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
