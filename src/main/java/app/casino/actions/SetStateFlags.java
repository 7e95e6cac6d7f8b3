/*
 * Sets one boolean state on the casino view model per invocation, chosen by kind. Kinds 0 and 2
 * set requestedState true, kind 1 sets confirmedState true, and any other kind sets activeState
 * false.
 */
package app.casino.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.viewmodel2.CasinoViewModel;

public final class SetStateFlags implements Function0 {
    public final CasinoViewModel viewModel;
    public final int kind;

    public SetStateFlags(CasinoViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.requestedState.setValue(true);
                break;
            case 1:
                viewModel.confirmedState.setValue(true);
                break;
            case 2:
                viewModel.requestedState.setValue(true);
                break;
            default:
                // The only branch that writes false; e.g. kind 3 or -1 lands here.
                viewModel.activeState.setValue(false);
                break;
        }

        return Unit.INSTANCE;
    }
}
