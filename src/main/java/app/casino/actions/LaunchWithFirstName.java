/*
 * Handles a selection by index. When the observed state holds a loaded account result, it reads
 * the account's first name. It then launches a FirstNameLaunchBlock with the view model, that
 * name, the section and the index, on the IO dispatcher in the view-model scope. Both kinds follow
 * the same path. When state is null, its value is null, or its result is not ReportResultData,
 * nothing is launched.
 */
package app.casino.actions;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import be.evvaria.meridianbet.core.modelui.MyAccountUI;

import app.casino.sections.FirstNameLaunchBlock;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

import app.viewmodel2.CasinoTournamentsViewModel;

import result.ReportResult;
import result.ReportResultData;
import result.ReportResultState;

public final class LaunchWithFirstName implements Function1 {
    public final CasinoTournamentsViewModel viewModel;
    public final State state;
    public final int section;
    public final int kind;

    public LaunchWithFirstName(State state, CasinoTournamentsViewModel viewModel,
                               int section, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.section = section;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // The argument must be a non-null Integer; the unboxing cast throws otherwise.
        int index = (int) indexArg;
        ReportResultState current;
        ReportResult result;
        String firstName;

        switch (kind) {
            case 0:
                // A missing holder or a null value yields a null result, which the instanceof
                // check below rejects.
                if (state != null && (current = (ReportResultState) state.getValue()) != null)
                    result = current.result;
                else result = null;

                // only launch once the account data has loaded
                if (result instanceof ReportResultData) {
                    ReportResultState current1 = (ReportResultState) state.getValue();
                    MyAccountUI account =
                            (MyAccountUI) ((ReportResultData) (current1 != null ? current1.result : null)).data;
                    // A missing account or a null first name both fall back to an empty string, so
                    // the launched block never receives null for the name.
                    if (account == null || (firstName = account.getFirstName()) == null)
                        firstName = "";
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    // Fire-and-forget: invoke returns Unit at once and the block runs later on an
                    // IO thread.
                    BuildersKt.launch(scope,
                            Dispatchers.getIO(), CoroutineStart.DEFAULT, new FirstNameLaunchBlock(viewModel, firstName, section, index, null));
                }
                break;
            default:
                if (state != null && (current = (ReportResultState) state.getValue()) != null)
                    result = current.result;
                else result = null;

                // Same steps as kind 0, with the same section and index passed through.
                if (result instanceof ReportResultData) {
                    ReportResultState current1 = (ReportResultState) state.getValue();
                    MyAccountUI account =
                            (MyAccountUI) ((ReportResultData) (current1 != null ? current1.result : null)).data;
                    if (account == null || (firstName = account.getFirstName()) == null)
                        firstName = "";
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    BuildersKt.launch(scope,
                            Dispatchers.getIO(), CoroutineStart.DEFAULT, new FirstNameLaunchBlock(viewModel, firstName, section, index, null));
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
