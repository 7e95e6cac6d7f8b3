package app.casino.actions;

import d00.c0_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.viewmodel2.CasinoTournamentsViewModel;

public final class AssignAndRun implements l00.a_2 {
    public final CasinoTournamentsViewModel viewModel;
    public final l00.a_2 next;
    public final SnapshotStateList value;
    public final int kind;


    public AssignAndRun(CasinoTournamentsViewModel casinoTournamentsViewModel, SnapshotStateList newValue,
                        l00.a_2 function0, int i) {
        kind = i;
        viewModel = casinoTournamentsViewModel;
        value = newValue;
        next = function0;
    }

    @Override
    public final Object invoke() {
        // Kind 0 writes primaryValue and any other kind writes secondaryValue. In both, the value
        // is set before next runs, so next sees it.
        switch (kind) {
            case 0:
                viewModel.primaryValue.setValue(value);
                next.invoke();
                break;
            default:
                viewModel.secondaryValue.setValue(value);
                next.invoke();
                break;
        }

        return c0_2.a;
    }
}
