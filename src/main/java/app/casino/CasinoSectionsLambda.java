package app.casino;

import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI;
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI;

import casino2.CasinoKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import s1.x_2;

import app.viewmodel2.CasinoTournamentsViewModel;

/**
 * Restart callback that re-runs one of two composables with its captured arguments. Which one
 * depends on which constructor built it.
 */
public final class CasinoSectionsLambda implements Function2 {
    // 0 renders the casino sections, any other value the casino tournaments
    public final int variant;
    public final int index;
    public final Object model;
    public final Object handler;
    public final int changed;

    /**
     * Tournaments form. It fixes variant at 1, so invoke calls CasinoKt.CasinoTournaments.
     */
    public CasinoSectionsLambda(int index, CasinoTournamentsUI casinoTournamentsUI, CasinoTournamentsViewModel casinoTournamentsViewModel, int changed) {
        this.variant = 1;
        this.index = index;
        this.model = casinoTournamentsUI;
        this.handler = casinoTournamentsViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object modelValue = this.model;
        Object handlerValue = this.handler;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = this.changed;
                // These casts hold only because the variant-0 constructor stores a
                // CasinoSectionsUI and a Function1.
                CasinoSectionsKt.CasinoSections((CasinoSectionsUI) modelValue, this.index, (Function1) handlerValue, composer, x_2.u(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = this.changed;
                // Argument order differs from the sections call: index comes first here.
                CasinoKt.CasinoTournaments(this.index, (CasinoTournamentsUI) modelValue, (CasinoTournamentsViewModel) handlerValue, composer2, x_2.u(changedFlags2 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sections form. It fixes variant at 0.
     */
    public CasinoSectionsLambda(CasinoSectionsUI casinoSectionsUI, int index, Function1 function1, int changed) {
        this.variant = 0;
        this.model = casinoSectionsUI;
        this.index = index;
        this.handler = function1;
        this.changed = changed;
    }
}
