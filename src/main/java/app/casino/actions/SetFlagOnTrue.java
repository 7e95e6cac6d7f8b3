/*
 * Reacts to a value handed in by the UI. Kind 0 treats it as a disposable-effect scope and returns
 * a new TournamentDisposable for the view model. Other kinds set triggeredState to true when the
 * value is true.
 */
package app.casino.actions;

import kotlin.Unit;
import androidx.compose.runtime.DisposableEffectScope;

import tournamenteffects.TournamentDisposable;

import kotlin.jvm.functions.Function1;

import app.viewmodel2.CasinoTournamentsViewModel;

public final class SetFlagOnTrue implements Function1 {
    public final CasinoTournamentsViewModel viewModel;
    public final int kind;


    public SetFlagOnTrue(CasinoTournamentsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                DisposableEffectScope scope = (DisposableEffectScope) value;
                return new TournamentDisposable(viewModel, 10);
            case 1:
                // A false value leaves the flag untouched, so this code only ever moves it to
                // true; the cast needs a non-null Boolean.
                if ((boolean) value) {
                    viewModel.triggeredState.setValue(true);
                }
                return Unit.INSTANCE;
            default:
                if ((boolean) value) {
                    viewModel.triggeredState.setValue(true);
                }
                return Unit.INSTANCE;
        }
    }
}
