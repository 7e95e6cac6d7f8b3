/*
 * Runs one of three coroutine bodies against the tournaments view model, chosen by kind, and all
 * of them use the same index. invoke builds a fresh copy through create with the same index, kind
 * and view model, then runs that copy's invokeSuspend with Unit, so each start gets its own
 * instance. Kind 0 applies the default selection at index only while a result state is pending,
 * and then clears that state. Kind 1 applies the selection unconditionally. Any other kind starts
 * a TournamentTask on the view model's scope using the IO dispatcher.
 */
package app.casino.actions;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import tournamenteffects.TournamentTask;

import g00.i;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.viewmodel2.CasinoTournamentsViewModel;

import result.ReportResultState;

public final class LaunchCoroutine extends i implements Function2 {
    public final CasinoTournamentsViewModel viewModel;
    public final int index;
    public final int kind;

    public LaunchCoroutine(int index, int kind, Continuation continuation,
                           CasinoTournamentsViewModel viewModel) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Continuation continuation2;

        switch (kind) {
            case 0:
                continuation2 = new LaunchCoroutine(index, 0, continuation, viewModel);
                break;
            case 1:
                continuation2 = new LaunchCoroutine(index, 1, continuation, viewModel);
                break;
            default:
                continuation2 = new LaunchCoroutine(index, 2, continuation, viewModel);
                break;
        }

        return continuation2;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) completionArg;
        switch (kind) {
            case 0:
                LaunchCoroutine coroutine = (LaunchCoroutine) create(coroutineScope, continuation);
                // invokeSuspend returns Unit on every path here, so its value is dropped and Unit
                // returned directly.
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                LaunchCoroutine coroutine2 =
                        (LaunchCoroutine) create(coroutineScope, continuation);
                coroutine2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                LaunchCoroutine coroutine3 =
                        (LaunchCoroutine) create(coroutineScope, continuation);
                coroutine3.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // Rethrows if the value passed in is a failed Result; invoke always passes Unit,
                // which goes through.
                ResultKt.throwOnFailure(result);
                // consume a pending result once, then reset it
                if ((ReportResultState) viewModel.resultState.getValue() != null) {
                    viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index);
                    // Nulling the state makes a later kind-0 run do nothing until a new result
                    // arrives, e.g. two quick runs apply the selection once.
                    viewModel.resultState.setValue(null);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                CasinoTournamentsViewModel.defaultSelectionKey();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // launch returns at once; the task runs on an IO thread within viewModelScope, so
                // it ends with the view model's lifetime.
                BuildersKt.launch(scope,
                        Dispatchers.getIO(), CoroutineStart.DEFAULT, new TournamentTask(viewModel, index, null, 8));
                return Unit.INSTANCE;
        }
    }
}
