package app.casino;

import app.casino.coroutines.CoroutineScope;
import app.casino.coroutines.l0_2;
import app.casino.coroutines.l1_2;
import app.casino.coroutines.x0_2;

import androidx.lifecycle.ViewModelKt;

import d00.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.o2_2;
import s1.z0_2;

import update.SearchRequestContinuation;

import app.viewmodel2.CasinoViewModel;
import viewmodel2.LoadCasinoContinuation;

/**
 * Runs for each new search text. The value may be null.
 */
public final class SearchHandler implements Function1 {
    public final z0_2 indexState;
    public final z0_2 textState;
    public final Function1 onQuery;
    public final CasinoViewModel viewModel;
    public final o2_2 repository;
    public final Function2 action;

    public SearchHandler(z0_2 indexState, z0_2 textState, Function1 onQuery, CasinoViewModel viewModel, o2_2 repository, Function2 action) {
        this.indexState = indexState;
        this.textState = textState;
        this.onQuery = onQuery;
        this.viewModel = viewModel;
        this.repository = repository;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        String query = (String) value;
        // The index is set to -1 before either job is launched. The search request below receives
        // this same state.
        this.indexState.setValue(-1);
        // A null query is stored as "", so textState never holds null. onQuery is called only for
        // non-null text.
        this.textState.setValue(query == null ? "" : query);
        if (query != null) {
            this.onQuery.invoke(query);
        }
        CasinoViewModel casinoViewModel = this.viewModel;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(casinoViewModel);
        h30.e_2 defaultScheduler = x0_2.a;
        // The casino load is tied to the view model's scope.
        l0_2.t(viewModelScope, h30.d_2.d, null, new LoadCasinoContinuation(casinoViewModel, null, 3), 2);
        b30.b_2 mainDispatcher = f30.n_2.a;
        // The raw query, possibly null, is handed on here, not the "" substitute.
        l0_2.t(l1_2.d, mainDispatcher, null, new SearchRequestContinuation(this.repository, this.action, query, this.indexState, null, 7), 2);
        return Unit.INSTANCE;
    }
}
