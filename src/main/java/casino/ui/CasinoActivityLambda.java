/*
 * Captures one l5_2.GamePanel call (the activity, a result callback, the screen state and three
 * view models) plus its change flags, and replays that call each time it is invoked with a
 * Composer. The captured fields are final, so every replay passes the same objects; only the
 * Composer comes from the caller.
 */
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
    public final CasinoViewModel viewModel;
    public final CasinoMainViewModel mainViewModel;
    public final CasinoProvidersViewModel providersViewModel;
    /**
     * Flag word as given at construction; invoke ORs bit 0 into a copy and leaves this field
     * unchanged.
     */
    public final int changedFlags;

    public CasinoActivityLambda(CasinoActivity activity, Function1 onResult, CasinoScreenState request, CasinoViewModel viewModel, CasinoMainViewModel mainViewModel, CasinoProvidersViewModel providersViewModel, int changed) {
        this.activity = activity;
        this.onResult = onResult;
        this.request = request;
        this.viewModel = viewModel;
        this.mainViewModel = mainViewModel;
        this.providersViewModel = providersViewModel;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, a captured value of 0 goes to updateChangedFlags as 1, and 4 goes as 5.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        l5_2.GamePanel(this.activity, this.onResult, this.request, this.viewModel, this.mainViewModel, this.providersViewModel, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
