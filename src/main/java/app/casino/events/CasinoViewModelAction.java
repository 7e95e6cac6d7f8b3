/*
 * Each invoke builds a new CounterAction from 2 and the view model's getShowPagesModal() value,
 * and returns whatever that action's own invoke returns; nothing is kept between calls.
 */
package app.casino.events;

import kotlin.jvm.functions.Function0;
import app.casino.CounterAction;

import app.viewmodel2.CasinoViewModel;

/** Kind 3: closes the pages modal. */
public final class CasinoViewModelAction implements Function0 {
    public final CasinoViewModel viewModel;
    public final int kind;

    public CasinoViewModelAction(CasinoViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new CounterAction(2, viewModel.getShowPagesModal()).invoke();
    }
}
