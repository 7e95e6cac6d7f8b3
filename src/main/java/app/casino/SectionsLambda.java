/*
 * Replays a SearchContent call with its thirteen captured arguments when Compose invokes it with a
 * composer. The constructor keeps two flag words, changed and changed1. invoke forwards each of
 * them through updateChangedFlags and passes a constant 0 last.
 */
package app.casino;

import androidx.compose.runtime.RecomposeScopeImplKt;
import be.evvaria.meridianbet.casino.CasinoActivity;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import androidx.compose.foundation.ScrollState;

import lobby.CasinoListener;

import app.viewmodel2.CasinoMainViewModel;
import app.viewmodel2.CasinoViewModel;

public final class SectionsLambda implements Function2 {
    public final CasinoActivity activity;
    public final CasinoListener searchState;
    public final Function1 onSearch;
    public final ScrollState listState;
    public final List items;
    public final State firstState;
    public final State secondState;
    public final Function1 onItem;
    public final Function2 onAction;
    public final CasinoViewModel viewModel;
    public final boolean flag;
    public final List otherItems;
    public final CasinoMainViewModel mainViewModel;
    public final int changed;
    public final int changed1;

    /**
     * Only stores its arguments. Their order matches both the fields and SearchContent's
     * parameters, so reordering one without the other would silently swap values of the same type,
     * such as firstState and secondState or items and otherItems.
     */
    public SectionsLambda(CasinoActivity activity, CasinoListener searchState, Function1 onSearch, ScrollState listState, List items, State firstState, State secondState, Function1 onItem, Function2 onAction, CasinoViewModel viewModel, boolean flag, List otherItems, CasinoMainViewModel mainViewModel, int changed, int changed1) {
        this.activity = activity;
        this.searchState = searchState;
        this.onSearch = onSearch;
        this.listState = listState;
        this.items = items;
        this.firstState = firstState;
        this.secondState = secondState;
        this.onItem = onItem;
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.flag = flag;
        this.otherItems = otherItems;
        this.mainViewModel = mainViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first flag word gets bit 0 set. changed1 goes through updateChangedFlags unchanged. The
        // incoming second argument must be a non-null Integer.
        CasinoSearchKt.SearchContent(this.activity, this.searchState, this.onSearch, this.listState, this.items, this.firstState, this.secondState, this.onItem, this.onAction, this.viewModel, this.flag, this.otherItems, this.mainViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), 0);
        // Returns Unit to satisfy Function2; the composable's output goes through the composer.
        return Unit.INSTANCE;
    }
}
