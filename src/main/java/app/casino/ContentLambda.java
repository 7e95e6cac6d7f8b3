/*
 * Holds a text and a Function1 callback, and replays either SectionContent or TournamentSection
 * with them when Compose invokes it with a composer. Unlike CasinoSectionsLambda, variant comes
 * straight from the caller, and both branches pass the same text, callback and flags.
 */
package app.casino;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import tournament.TournamentSectionKt;

public final class ContentLambda implements Function2 {
    public final String text;
    public final int changed;
    // 0 renders the section content, any other value the tournament section
    public final int variant;
    public final Function1 onAction;

    public ContentLambda(String text, int changed, int variant, Function1 onAction) {
        this.variant = variant;
        this.text = text;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 is OR-ed into the stored flags, so a changed of 0 becomes
                // updateChangedFlags(1).
                SectionContentKt.SectionContent(this.text, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer tournamentComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same flag step as case 0, held in a local before the call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TournamentSectionKt.TournamentSection(this.text, this.onAction, tournamentComposer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
