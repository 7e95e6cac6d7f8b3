/*
 * Turns text edits into searches for the casino tournaments view model. The query state is written
 * first, then the search runs as a SearchQueryAction coroutine on the IO dispatcher, given the
 * value just stored. Both kind values run the same steps.
 */
package app.casino2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.viewmodel2.CasinoTournamentsViewModel;
import app.viewmodel2.SearchQueryAction;

public final class SearchQueryHandler implements Function1 {
    public final int kind;
    public final MutableState queryState;
    public final CasinoTournamentsViewModel viewModel;

    public SearchQueryHandler(CasinoTournamentsViewModel viewModel, MutableState queryState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.queryState = queryState;
    }

    // Stores the new query (null counts as empty) and starts the search in the view model's scope.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    String query = (String) obj;
                    // An empty string replaces null, so neither the state nor the search sees
                    // null.
                    if (query == null) {
                        query = "";
                    }
                    queryState.setValue(query);
                    // The search receives the value read back from queryState rather than the
                    // local variable, so it gets whatever the state holds after the write.
                    String value = (String) queryState.getValue();
                    // The scope comes from the view model, not the composable, so a launched
                    // search is not tied to the UI that triggered it.
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    // Each call launches its own coroutine in the view model's scope, which is
                    // cancelled when the view model is cleared. The handler always returns Unit.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchQueryAction(viewModel, value, null, 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String query = (String) obj;
                    if (query == null) {
                        query = "";
                    }
                    queryState.setValue(query);
                    String value = (String) queryState.getValue();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    // As in kind 0, each call starts a separate coroutine and nothing here cancels
                    // a search still running from an earlier call, so several searches may
                    // overlap.
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchQueryAction(viewModel, value, null, 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
