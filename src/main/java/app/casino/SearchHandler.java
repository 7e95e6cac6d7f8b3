/*
 * Handles a new search query as a Function1 over a String. It resets indexState to -1, stores the
 * text in textState (empty for null) and forwards non-null queries to onQuery. It then starts two
 * coroutines: a LoadCasinoContinuation on the IO dispatcher in the view model's scope, and a
 * SearchRequestContinuation on Main in GlobalScope with repository, action, the query and
 * indexState. Neither launch is awaited, so invoke returns before either finishes, and their
 * completion order is not fixed.
 */
package app.casino;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import update.SearchRequestContinuation;

import app.viewmodel2.CasinoViewModel;
import viewmodel2.LoadCasinoContinuation;

public final class SearchHandler implements Function1 {
    public final MutableState indexState;
    public final MutableState textState;
    public final Function1 onQuery;
    public final CasinoViewModel viewModel;
    public final State repository;
    public final Function2 action;

    public SearchHandler(MutableState indexState, MutableState textState, Function1 onQuery, CasinoViewModel viewModel, State repository, Function2 action) {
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
        // Set before the launches below, which also receive indexState.
        this.indexState.setValue(-1);
        // A null query leaves an empty string in textState but skips onQuery.
        this.textState.setValue(query == null ? "" : query);
        if (query != null) {
            this.onQuery.invoke(query);
        }
        CasinoViewModel casinoViewModel = this.viewModel;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(casinoViewModel);
        // viewModelScope is cancelled when the view model is cleared, which stops this load.
        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadCasinoContinuation(casinoViewModel, null, 3));
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // GlobalScope is not cancelled with the view model, and the query passed here may be null.
        BuildersKt.launch(GlobalScope.INSTANCE, mainDispatcher, CoroutineStart.DEFAULT, new SearchRequestContinuation(this.repository, this.action, query, this.indexState, null, 7));
        return Unit.INSTANCE;
    }
}
