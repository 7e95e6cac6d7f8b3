package app.casino.events;

import app.viewmodel2.CasinoTournamentsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 2: the keyboard's search action runs the tournament game search for the text. */
public final class TournamentsSearchAction implements Function1 {
    public final CasinoTournamentsViewModel viewModel;
    public final int kind;

    public TournamentsSearchAction(CasinoTournamentsViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object query) {
        viewModel.search(query == null ? "" : (String) query);
        return Unit.INSTANCE;
    }
}
