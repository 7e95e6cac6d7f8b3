/*
 * Stores a snapshot list into one of two view-model state holders and then runs a follow-up
 * action: kind 0 writes primaryValue, any other kind writes secondaryValue. next is invoked only
 * after the write, so it already sees the new value.
 */
package app.casino.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.viewmodel2.CasinoTournamentsViewModel;

public final class AssignAndRun implements Function0 {
    public final CasinoTournamentsViewModel viewModel;
    public final Function0 next;
    public final SnapshotStateList value;
    public final int kind;


    public AssignAndRun(CasinoTournamentsViewModel viewModel, SnapshotStateList value,
                        Function0 next, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.value = value;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        // Kind 1, 2 or any other non-zero value takes the secondaryValue branch.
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

        return Unit.INSTANCE;
    }
}
