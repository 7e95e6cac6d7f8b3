package app.casino.actions;

import a30.l0_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import tournamenteffects.TournamentTask;

import d00.c0_2;

import g00.i;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.viewmodel2.CasinoTournamentsViewModel;

import result.ReportResultState;

/**
 * A suspend block with two arguments, a coroutine scope and a continuation. Kind selects one of
 * three bodies.
 */
public final class LaunchCoroutine extends i implements Function2 {
    public final CasinoTournamentsViewModel viewModel;
    public final int index;
    public final int kind;

    public LaunchCoroutine(int i, int i2, Continuation continuation,
                           CasinoTournamentsViewModel casinoTournamentsViewModel) {
        super(2, continuation);
        kind = i2;
        viewModel = casinoTournamentsViewModel;
        index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = kind;
        Continuation continuation2;

        // Returns a fresh instance with the same index, kind and view model, so every run starts
        // from the beginning.
        switch (i) {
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
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Runs the fresh instance's body directly and returns Unit, not the body's result.
                LaunchCoroutine coroutine = (LaunchCoroutine) create(coroutineScope, continuation);
                Object unit = c0_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                LaunchCoroutine coroutine2 =
                        (LaunchCoroutine) create(coroutineScope, continuation);
                Object unit2 = c0_2.a;
                coroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                LaunchCoroutine coroutine3 =
                        (LaunchCoroutine) create(coroutineScope, continuation);
                Object unit3 = c0_2.a;
                coroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons;
        Object unit;
        // No branch suspends, so each one finishes and returns Unit in a single call.
        switch (kind) {
            case 0:
                coroutineSingletons = f00.a_2.COROUTINE_SUSPENDED;
                x2.c_2.M(obj);
                // consume a pending result once, then reset it
                if ((ReportResultState) viewModel.resultState.getValue() != null) {
                    viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index);
                    // Clearing happens after the selection is applied, so the selection always
                    // sees the pending result present.
                    viewModel.resultState.setValue(null);
                }
                unit = c0_2.a;
                return unit;
            case 1:
                coroutineSingletons = f00.a_2.COROUTINE_SUSPENDED;
                x2.c_2.M(obj);
                // Kind 1 applies the selection whether or not resultState holds a value.
                viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index);
                unit = c0_2.a;
                return unit;
            default:
                coroutineSingletons = f00.a_2.COROUTINE_SUSPENDED;
                x2.c_2.M(obj);
                CasinoTournamentsViewModel.defaultSelectionKey();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Kind 2 applies no selection itself. It starts a separate task in the view model
                // scope and returns without waiting for it.
                l0_2.t(scope,
                        h30.d_2.d,
                        null,
                        new TournamentTask(viewModel, index, null, 8), 2);
                unit = c0_2.a;
                return unit;
        }
    }
}
