/*
 * Packs the arguments of one of two composable calls into a Function2, so Compose can rerun that
 * call later with a composer and a changed value. The constructor used sets variant. The
 * CasinoSectionsUI constructor stores 0, which leads invoke to CasinoSections. The tournament
 * constructor stores 1, which leads to CasinoTournaments. model and handler hold either
 * constructor's arguments as Object and are cast back in invoke, so their types must match the
 * variant or the cast throws.
 */
package app.casino;

import androidx.compose.runtime.RecomposeScopeImplKt;
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI;
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI;

import casino2.CasinoKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.viewmodel2.CasinoTournamentsViewModel;

public final class CasinoSectionsLambda implements Function2 {
    // 0 renders the casino sections, any other value the casino tournaments
    public final int variant;
    public final int index;
    public final Object model;
    public final Object handler;
    public final int changed;

    public CasinoSectionsLambda(int index, CasinoTournamentsUI tournament, CasinoTournamentsViewModel viewModel, int changed) {
        this.variant = 1;
        this.index = index;
        this.model = tournament;
        this.handler = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object modelValue = this.model;
        Object handlerValue = this.handler;
        // The default branch covers the value 1 that the tournament constructor stores.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed value is only checked to be a non-null Integer. The stored
                // changed is what gets passed on.
                int changedFlags = this.changed;
                // OR-ing 1 sets bit 0 before updateChangedFlags, so a stored changed of 6 is
                // passed on as updateChangedFlags(7).
                CasinoSectionsKt.CasinoSections((CasinoSectionsUI) modelValue, this.index, (Function1) handlerValue, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = this.changed;
                CasinoKt.CasinoTournaments(this.index, (CasinoTournamentsUI) modelValue, (CasinoTournamentsViewModel) handlerValue, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1));
                return Unit.INSTANCE;
        }
    }

    public CasinoSectionsLambda(CasinoSectionsUI sections, int index, Function1 onClick, int changed) {
        this.variant = 0;
        this.model = sections;
        this.index = index;
        this.handler = onClick;
        this.changed = changed;
    }
}
