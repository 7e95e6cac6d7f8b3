package app.casino2;

import d00.c0_2;

import app.viewmodel2.CasinoTournamentsViewModel;

import l00.a_2;

/**
 * Resets the view model's booleanState to false.
 */
public final class ClearBooleanStateAction implements a_2 {
    public final int kind;
    public final CasinoTournamentsViewModel $viewModel;

    public ClearBooleanStateAction(CasinoTournamentsViewModel casinoTournamentsViewModel, int i) {
        this.kind = i;
        this.$viewModel = casinoTournamentsViewModel;
    }

    @Override // l00.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$viewModel.booleanState.setValue(Boolean.FALSE);
                return c0_2.a;
            // Other kinds write false only when the state is currently true, which skips a
            // redundant write. Kind 0 always writes.
            default:
                CasinoTournamentsViewModel casinoTournamentsViewModel = this.$viewModel;
                if (((Boolean) casinoTournamentsViewModel.booleanState.getValue()).booleanValue()) {
                    casinoTournamentsViewModel.booleanState.setValue(Boolean.FALSE);
                }
                return c0_2.a;
        }
    }
}
