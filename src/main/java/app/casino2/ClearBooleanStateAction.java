/*
 * Clears a boolean state held by the casino tournaments view model, as a no-argument callback that
 * returns Unit. Kind 0 writes false unconditionally; any other kind writes false only when the
 * state is currently true.
 */
package app.casino2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.viewmodel2.CasinoTournamentsViewModel;

public final class ClearBooleanStateAction implements Function0 {
    public final int kind;
    public final CasinoTournamentsViewModel viewModel;

    public ClearBooleanStateAction(CasinoTournamentsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.booleanState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The cast and unboxing throw if the state holds anything other than a non-null
                // Boolean.
                if (((Boolean) viewModel.booleanState.getValue()).booleanValue()) {
                    viewModel.booleanState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
