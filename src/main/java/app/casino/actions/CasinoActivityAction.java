package app.casino.actions;

import be.evvaria.meridianbet.casino.CasinoActivity;

import kotlin.Unit;

/**
 * Closes one of the lobby's full-screen overlays: kind 1 the casino guide, 2 the tournaments guide, 3 the
 * leaderboard.
 */
public final class CasinoActivityAction implements l00.a_2 {
    public final CasinoActivity activity;
    public final int kind;

    public CasinoActivityAction(CasinoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                activity.getViewModel().getOpenCasinoPlayGuide().setValue(false);
                break;
            case 2:
                activity.getViewModel().getOpenCasinoTournamentsPlayGuide().setValue(false);
                break;
            default:
                activity.getViewModel().getOpenTournamentLeaderboard().setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
