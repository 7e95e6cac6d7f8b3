package a2;

import app.casino.modal.CasinoModalKt;
import app.viewmodel2.CasinoPagesViewModel;
import app.viewmodel2.CasinoTournamentsViewModel;

import be.evvaria.meridianbet.casino.CasinoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.q_2;
import s1.x_2;

/** Restart callback the shrinker merged here; kind 6 calls CasinoSections again with the captured arguments. */
public final class b_2 implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public b_2(int changed, int kind, Object first, Object second, Object third) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        CasinoModalKt.CasinoSections((CasinoActivity) first, (CasinoPagesViewModel) second, (CasinoTournamentsViewModel) third, (q_2) composer, x_2.u(changed | 1));
        return Unit.INSTANCE;
    }
}
