/*
 * Applies the default selection key at a fixed index on the tournaments view model each time it is
 * invoked; both kind branches make the same call.
 */
package app.casino.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.viewmodel2.CasinoTournamentsViewModel;

public final class SetSelection implements Function0 {
    public final CasinoTournamentsViewModel viewModel;
    public final int index;
    public final int kind;

    public SetSelection(CasinoTournamentsViewModel viewModel, int index,
                        int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // index was fixed at construction, so repeated calls reapply the same position.
                viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index);
                break;
            default:
                viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index);
                break;
        }

        return Unit.INSTANCE;
    }
}
