package app.casino.actions;

import be.evvaria.meridianbet.casino.CasinoActivity;

import casinoscreen.CasinoScreenKt;

import d00.c0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.casino.ui.CasinoUiState;

import modal.ModalHost;

import androidx.compose.runtime.State;
import s1.x_2;

import app.viewmodel2.CasinoNavigationViewModel;
import app.viewmodel2.CasinoPagesViewModel;
import app.viewmodel2.CasinoTournamentsViewModel;
import app.viewmodel2.CasinoViewModel;

/**
 * Re-invokes CasinoScreen with the captured arguments and the composer passed in as the first
 * argument.
 */
public final class RecomposeUpdate implements Function2 {
    public final CasinoViewModel viewModel;
    public final Function1 onClick;
    public final CasinoUiState ui;
    public final l00.a_2 callback;
    public final ModalHost modal;
    public final CasinoTournamentsViewModel tournamentsViewModel;
    public final CasinoPagesViewModel pagesViewModel;
    public final State state;
    public final int changed;
    public final boolean enabled;
    public final CasinoNavigationViewModel navigationViewModel;
    public final CasinoActivity activity;

    /**
     * Parameters follow CasinoScreen's order, except that the composer is supplied at call time.
     */
    public RecomposeUpdate(State d, CasinoActivity e, boolean f2, Function1 g, ModalHost h,
                           l00.a_2 i, CasinoViewModel j, CasinoUiState k, CasinoTournamentsViewModel l,
                           CasinoPagesViewModel m, CasinoNavigationViewModel n, int o) {
        state = d;
        activity = e;
        enabled = f2;
        onClick = g;
        modal = h;
        callback = i;
        viewModel = j;
        ui = k;
        tournamentsViewModel = l;
        pagesViewModel = m;
        navigationViewModel = n;
        changed = o;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // re-run the composable with updated change flags
        int i = x_2.u(changed | 1);
        // The composer goes second to last and the flags go last.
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
                (s1.q_2) obj,
                i);
        return c0_2.a;
    }
}
