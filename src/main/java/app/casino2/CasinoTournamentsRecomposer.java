/*
 * Replays a CasinoTournaments composable call. The constructor captures every argument of the
 * call. Each invoke passes those arguments back to CasinoTournamentsKt.CasinoTournaments
 * unchanged, together with the composer it receives and a recomputed change mask. The fields are
 * final, so every replay uses the values from construction.
 */
package app.casino2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tournaments.CasinoTournamentsScreenState;

import androidx.compose.runtime.State;
import s1.q_2;

import app.viewmodel2.CasinoTournamentsViewModel;

public final class CasinoTournamentsRecomposer implements Function2 {
    /**
     * Change mask of the captured call. invoke never passes it on raw: it sets bit 0 and runs the
     * result through updateChangedFlags first.
     */
    public final int changed;
    public final int currentTab;
    public final CasinoTournamentsScreenState screenState;
    public final CasinoTournamentsViewModel viewModel;
    public final State windowSize;
    public final CasinoTournamentsUI tournament;
    public final Function1 onGroupClick;
    public final Function0 onResultsLoaded;
    public final Function0 onSlotEventReceived;
    public final boolean enabled;
    public final Function0 onDismiss;

    public CasinoTournamentsRecomposer(boolean enabled, CasinoTournamentsUI tournament, int currentTab, CasinoTournamentsViewModel viewModel, Function0 onDismiss, State windowSize, Function1 onGroupClick, CasinoTournamentsScreenState screenState, Function0 onSlotEventReceived, Function0 onResultsLoaded, int changed) {
        this.enabled = enabled;
        this.tournament = tournament;
        this.currentTab = currentTab;
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.windowSize = windowSize;
        this.onGroupClick = onGroupClick;
        this.screenState = screenState;
        this.onSlotEventReceived = onSlotEventReceived;
        this.onResultsLoaded = onResultsLoaded;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument is cast to q_2 and used as the composer of the replayed call. The
        // second argument is unboxed but not used; the mask below comes from the stored field.
        q_2 composer = (q_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is always set on the stored mask before it passes through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go in constructor order, with the composer and the adjusted mask last.
        CasinoTournamentsKt.CasinoTournaments(this.enabled, this.tournament, this.currentTab, this.viewModel, this.onDismiss, this.windowSize, this.onGroupClick, this.screenState, this.onSlotEventReceived, this.onResultsLoaded, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
