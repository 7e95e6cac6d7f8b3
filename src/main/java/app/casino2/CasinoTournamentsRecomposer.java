package app.casino2;

import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI;

import d00.c0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l00.a_2;

import tournaments.CasinoTournamentsScreenState;

import androidx.compose.runtime.State;
import s1.q_2;
import s1.x_2;

import app.viewmodel2.CasinoTournamentsViewModel;

/**
 * Holds the arguments of one CasinoTournaments call so that the same call can be run again through
 * Function2 with identical values.
 */
public final class CasinoTournamentsRecomposer implements Function2 {
    public final int $$changed;
    public final int $currentTab;
    public final CasinoTournamentsScreenState $screenState;
    public final CasinoTournamentsViewModel $viewModel;
    public final State $windowSize;
    public final CasinoTournamentsUI $tournament;
    public final Function1 onGroupClick;
    public final a_2 onResultsLoaded;
    public final a_2 onSlotEventReceived;
    public final boolean $enabled;
    public final a_2 $onDismiss;

    public CasinoTournamentsRecomposer(boolean enabled, CasinoTournamentsUI casinoTournamentsUI, int i, CasinoTournamentsViewModel casinoTournamentsViewModel, a_2 callback, State windowSize, Function1 function1, CasinoTournamentsScreenState casinoTournamentsScreenState, a_2 callback2, a_2 callback3, int i2) {
        this.$enabled = enabled;
        this.$tournament = casinoTournamentsUI;
        this.$currentTab = i;
        this.$viewModel = casinoTournamentsViewModel;
        this.$onDismiss = callback;
        this.$windowSize = windowSize;
        this.onGroupClick = function1;
        this.$screenState = casinoTournamentsScreenState;
        this.onSlotEventReceived = callback2;
        this.onResultsLoaded = callback3;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set on the stored mask before it passes through x_2.u.
        int updateChangedFlags = x_2.u(this.$$changed | 1);
        CasinoTournamentsKt.CasinoTournaments(this.$enabled, this.$tournament, this.$currentTab, this.$viewModel, this.$onDismiss, this.$windowSize, this.onGroupClick, this.$screenState, this.onSlotEventReceived, this.onResultsLoaded, composer, updateChangedFlags);
        return c0_2.a;
    }
}
