/*
 * Reads the activity's CasinoViewModel on every call, picks the overlay state for kind, and
 * returns the result of a kind 1 CounterAction run on that state.
 */
package app.casino.actions;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import app.casino.CounterAction;
import app.viewmodel2.CasinoViewModel;

import be.evvaria.meridianbet.casino.CasinoActivity;

/**
 * Closes one of the lobby's full-screen overlays: kind 1 the casino guide, 2 the tournaments guide, 3 the
 * leaderboard.
 */
public final class CasinoActivityAction implements Function0 {
    public final CasinoActivity activity;
    public final int kind;

    public CasinoActivityAction(CasinoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CasinoViewModel viewModel = activity.getViewModel();
        // Any kind other than 1 or 2 falls through to the leaderboard.
        MutableState overlay = kind == 1 ? viewModel.getOpenCasinoPlayGuide()
                : kind == 2 ? viewModel.getOpenCasinoTournamentsPlayGuide() : viewModel.getOpenTournamentLeaderboard();
        return new CounterAction(1, overlay).invoke();
    }
}
