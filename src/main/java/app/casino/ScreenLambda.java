/*
 * Captures every argument of CasinoSearchScreen so Compose can call it again with a new composer.
 * invoke checks that the incoming changed value is an Integer and otherwise ignores it. It then
 * passes the stored fields in constructor order, making exactly one CasinoSearchScreen call per
 * invocation.
 */
package app.casino;

import androidx.compose.runtime.RecomposeScopeImplKt;
import be.evvaria.meridianbet.casino.CasinoActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import lobby.CasinoListener;

import app.viewmodel2.CasinoMainViewModel;
import app.viewmodel2.CasinoViewModel;
import app.viewmodel2.ListViewModel;

public final class ScreenLambda implements Function2 {
    public final CasinoActivity activity;
    public final CasinoListener searchState;
    public final Function1 onSearch;
    public final CasinoViewModel viewModel;
    public final State state;
    public final CasinoMainViewModel mainViewModel;
    public final ListViewModel listViewModel;

    public ScreenLambda(CasinoActivity activity, CasinoListener searchState, Function1 onSearch, CasinoViewModel viewModel, State state, CasinoMainViewModel mainViewModel, ListViewModel listViewModel, int changed) {
        this.activity = activity;
        this.searchState = searchState;
        this.onSearch = onSearch;
        this.viewModel = viewModel;
        this.state = state;
        this.mainViewModel = mainViewModel;
        this.listViewModel = listViewModel;
        this.changed = changed;
    }

    /**
     * Declared after the constructor but still assigned there, as a final field must be.
     */
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags, and the trailing 0 is passed through as a
        // constant.
        CasinoSearchKt.CasinoSearchScreen(this.activity, this.searchState, this.onSearch, this.viewModel, this.state, this.mainViewModel, this.listViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
