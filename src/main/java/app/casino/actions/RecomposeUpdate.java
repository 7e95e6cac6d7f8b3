/*
 * Holds every argument of a CasinoScreen call and, when invoked with a composer, calls
 * CasinoScreen again with the same state, activity, flag, callbacks, modal host, UI state and view
 * models. Only the flags are recomputed per call. Every other input stays as captured at
 * construction, so the screen is drawn again from the same inputs.
 */
package app.casino.actions;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import be.evvaria.meridianbet.casino.CasinoActivity;

import casinoscreen.CasinoScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.casino.ui.CasinoUiState;

import modal.ModalHost;

import androidx.compose.runtime.State;

import app.viewmodel2.CasinoNavigationViewModel;
import app.viewmodel2.CasinoPagesViewModel;
import app.viewmodel2.CasinoTournamentsViewModel;
import app.viewmodel2.CasinoViewModel;

public final class RecomposeUpdate implements Function2 {
    public final CasinoViewModel viewModel;
    public final Function1 onClick;
    public final CasinoUiState ui;
    public final Function0 callback;
    public final ModalHost modal;
    public final CasinoTournamentsViewModel tournamentsViewModel;
    public final CasinoPagesViewModel pagesViewModel;
    public final State state;
    /**
     * Change bits captured when this object was built; each invoke derives its flags from these,
     * not from the value passed in.
     */
    public final int changed;
    public final boolean enabled;
    public final CasinoNavigationViewModel navigationViewModel;
    public final CasinoActivity activity;

    public RecomposeUpdate(State state, CasinoActivity activity, boolean enabled, Function1 onClick, ModalHost modal,
                           Function0 callback, CasinoViewModel viewModel, CasinoUiState ui, CasinoTournamentsViewModel tournamentsViewModel,
                           CasinoPagesViewModel pagesViewModel, CasinoNavigationViewModel navigationViewModel, int changed) {
        this.state = state;
        this.activity = activity;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modal = modal;
        this.callback = callback;
        this.viewModel = viewModel;
        this.ui = ui;
        this.tournamentsViewModel = tournamentsViewModel;
        this.pagesViewModel = pagesViewModel;
        this.navigationViewModel = navigationViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // re-run the composable with updated change flags
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CasinoScreenKt.CasinoScreen(state,
                activity,
                enabled,
                onClick,
                modal,
                callback,
                viewModel,
                ui,
                tournamentsViewModel,
                pagesViewModel,
                navigationViewModel,
                (s1.q_2) composer,
                flags);
        return Unit.INSTANCE;
    }
}
