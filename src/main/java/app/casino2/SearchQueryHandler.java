package app.casino2;

import a30.l0_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

import d00.c0_2;

import h30.d_2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import app.viewmodel2.CasinoTournamentsViewModel;
import app.viewmodel2.SearchQueryAction;

/**
 * Both kinds run identical code.
 */
public final class SearchQueryHandler implements Function1 {
    public final int kind;
    public final MutableState $queryState;
    public final CasinoTournamentsViewModel $viewModel;

    public SearchQueryHandler(CasinoTournamentsViewModel casinoTournamentsViewModel, MutableState queryState, int i) {
        this.kind = i;
        this.$viewModel = casinoTournamentsViewModel;
        this.$queryState = queryState;
    }

    // Stores the new query (null counts as empty) and starts the search in the view model's scope.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    String query = (String) obj;
                    MutableState queryState = this.$queryState;
                    if (query == null) {
                        query = "";
                    }
                    queryState.setValue(query);
                    CasinoTournamentsViewModel viewModel = this.$viewModel;
                    // The search uses the value read back from the state, so the stored query and
                    // the launched search see the same string.
                    String value = (String) queryState.getValue();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // Each call launches its own coroutine in the view model's scope, which is
                    // cancelled when the view model is cleared. The handler always returns c0_2.a.
                    l0_2.t(viewModelScope, d_2.d, null, new SearchQueryAction(viewModel, value, null, 1), 2);
                    return c0_2.a;
                }
            default:
                {
                    String query = (String) obj;
                    MutableState queryState = this.$queryState;
                    if (query == null) {
                        query = "";
                    }
                    queryState.setValue(query);
                    CasinoTournamentsViewModel viewModel = this.$viewModel;
                    String value = (String) queryState.getValue();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    l0_2.t(viewModelScope, d_2.d, null, new SearchQueryAction(viewModel, value, null, 1), 2);
                    return c0_2.a;
                }
        }
    }
}
