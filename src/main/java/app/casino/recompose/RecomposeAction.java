/*
 * A restart callback that re-runs CasinoModal with the activity, state, onEvent and both view
 * models it captured, so the modal can be recomposed on its own. The composer argument is cast to
 * q_2, and the flags are taken from the captured changed value.
 */
package app.casino.recompose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import app.casino.modal.CasinoModalKt;
import app.viewmodel2.CasinoPagesViewModel;
import app.viewmodel2.CasinoViewModel;

import be.evvaria.meridianbet.casino.CasinoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.q_2;

/** Restart callback of CasinoModal (kind 2): calls it again with the captured arguments. */
public final class RecomposeAction implements Function2 {
    public final CasinoActivity activity;
    public final State state;
    public final Function1 onEvent;
    public final CasinoViewModel viewModel;
    public final CasinoPagesViewModel pagesViewModel;
    public final int changed;
    public final int kind;

    public RecomposeAction(CasinoActivity activity, State state, Function1 onEvent, CasinoViewModel viewModel, CasinoPagesViewModel pagesViewModel, int changed, int kind) {
        this.activity = activity;
        this.state = state;
        this.onEvent = onEvent;
        this.viewModel = viewModel;
        this.pagesViewModel = pagesViewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Setting the low bit of changed, as Compose restart callbacks do, makes the re-run call
        // execute its body rather than skip it; updateChangedFlags then prepares the flags for the
        // restart.
        CasinoModalKt.CasinoModal(activity, state, onEvent, viewModel, pagesViewModel, (q_2) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
