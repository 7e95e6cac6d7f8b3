package app.casino.actions;

import d00.c0_2;

import app.viewmodel2.CasinoViewModel;

public final class SetStateFlags implements l00.a_2 {
    public final CasinoViewModel viewModel;
    public final int kind;

    public SetStateFlags(CasinoViewModel casinoViewModel, int i) {
        kind = i;
        viewModel = casinoViewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 both set requestedState and kind 1 sets confirmedState. Any other kind
        // clears activeState. No kind resets the flags it sets to true.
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
                viewModel.activeState.setValue(false);
                break;
        }

        return c0_2.a;
    }
}
