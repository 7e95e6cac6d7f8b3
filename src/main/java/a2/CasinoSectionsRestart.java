/*
 * Lets a recompose scope run the CasinoSections composable again. The constructor stores the
 * activity, the pages and tournaments view models and the changed flags, and invoke passes them
 * back with the composer it is handed.
 */
package a2;

import app.casino.modal.CasinoModalKt;
import app.viewmodel2.CasinoPagesViewModel;
import app.viewmodel2.CasinoTournamentsViewModel;

import be.evvaria.meridianbet.casino.CasinoActivity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.q_2;

/** Restart callback of CasinoSections (kind 6): calls it again with the captured arguments. */
public final class CasinoSectionsRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object activity;
    public final Object pagesViewModel;
    public final Object tournamentsViewModel;

    public CasinoSectionsRestart(int changed, int kind, Object activity, Object pagesViewModel, Object tournamentsViewModel) {
        this.changed = changed;
        this.kind = kind;
        this.activity = activity;
        this.pagesViewModel = pagesViewModel;
        this.tournamentsViewModel = tournamentsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The composer is cast to q_2. The stored flags get their lowest bit set and pass through
        // updateChangedFlags, so a restart never hands CasinoSections the raw flags it first
        // recorded.
        CasinoModalKt.CasinoSections((CasinoActivity) activity, (CasinoPagesViewModel) pagesViewModel, (CasinoTournamentsViewModel) tournamentsViewModel, (q_2) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
