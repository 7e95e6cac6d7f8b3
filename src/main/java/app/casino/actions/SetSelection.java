package app.casino.actions;

import d00.c0_2;

import app.viewmodel2.CasinoTournamentsViewModel;

/**
 * Applies the captured index under the default selection key when invoked.
 */
public final class SetSelection implements l00.a_2 {
    public final CasinoTournamentsViewModel viewModel;
    public final int index;
    public final int kind;

    public SetSelection(CasinoTournamentsViewModel casinoTournamentsViewModel, int index,
                        int i) {
        kind = i;
        viewModel = casinoTournamentsViewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every kind runs the same call, so kind does not change the effect.
        switch (kind) {
            case 0:
                viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index);
                break;
            default:
                viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index);
                break;
        }

        return c0_2.a;
    }
}
