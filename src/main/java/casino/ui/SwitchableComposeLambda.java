/*
 * One Function2 type that replays either of two composable calls, chosen by kind: kind 0, set by
 * the first constructor, replays m4_2.GameActions for a single game, and kind 1, set by the
 * second, replays LuckyGames.LuckyGameGrid for a list. The shared fields are typed loosely
 * (Object, Function, ViewModel) so both shapes fit, and invoke casts them back to the types its
 * branch needs. Because kind is final, the constructor used fixes which casts are valid for the
 * object's whole life.
 */
package casino.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.m4_2;

import game.CasinoGameInfo;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.viewmodel2.CasinoMainViewModel;
import app.viewmodel2.CasinoPageViewModel;
import app.viewmodel2.CasinoProvidersViewModel;
import app.viewmodel2.CasinoViewModel;

public final class SwitchableComposeLambda implements Function2 {

    /**
     * 0 for the GameActions shape, 1 for the LuckyGameGrid shape; final, so it never switches
     * after construction.
     */
    public final int kind;
    /**
     * A CasinoGameInfo when kind is 0, a List when kind is 1.
     */
    public final Object dataSource;
    public final boolean enabled;
    public final Function1 onSelect;
    /**
     * A Function0 click callback for kind 0, a Function1 item-selected callback for kind 1.
     */
    public final Function onItemClick;
    /**
     * Despite its name, holds a CasinoViewModel for kind 0 and a Function1 button callback for
     * kind 1.
     */
    public final Object onLongClick;
    /**
     * A CasinoProvidersViewModel for kind 0, a CasinoPageViewModel for kind 1.
     */
    public final ViewModel viewModel;
    public final CasinoMainViewModel mainViewModel;
    public final int changedFlags;

    public SwitchableComposeLambda(CasinoGameInfo gameInfo, boolean enabled, Function1 onSelect, Function0 onItemClick, CasinoViewModel casinoViewModel, CasinoProvidersViewModel casinoProvidersViewModel, CasinoMainViewModel mainViewModel, int changed) {
        this.kind = 0;
        this.dataSource = gameInfo;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.onLongClick = casinoViewModel;
        this.viewModel = casinoProvidersViewModel;
        this.mainViewModel = mainViewModel;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the list path; only the two constructors set kind, and they
        // set it to 0 or 1.
        switch (this.kind) {
            case 0: {
                CasinoGameInfo gameInfo = (CasinoGameInfo) this.dataSource;
                Function0 onClick = (Function0) this.onItemClick;
                CasinoViewModel casinoViewModel = (CasinoViewModel) this.onLongClick;
                CasinoProvidersViewModel providersViewModel = (CasinoProvidersViewModel) this.viewModel;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both branches OR bit 0 into a copy of the captured flags, so 2 becomes 3.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                m4_2.GameActions(gameInfo, enabled, onSelect, onClick, casinoViewModel, providersViewModel, this.mainViewModel, composer, updatedChangedFlags);
                break;
            }
            default: {
                List updatedData = (List) this.dataSource;
                Function1 onItemSelected = (Function1) this.onItemClick;
                Function1 onButtonClick = (Function1) this.onLongClick;
                CasinoPageViewModel pageViewModel = (CasinoPageViewModel) this.viewModel;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The grid takes enabled fifth, after its three callbacks, whereas GameActions
                // takes it second.
                com.bumptech.glide.LuckyGames.LuckyGameGrid(updatedData, onSelect, onItemSelected, onButtonClick, enabled, pageViewModel, this.mainViewModel, composer, updatedChangedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same field layout as the first constructor but sets kind to 1, so invoke casts
     * dataSource to List and onLongClick to Function1.
     */
    public SwitchableComposeLambda(List list, Function1 onSelect, Function1 onItemSelected, Function1 onButtonClick, boolean enabled, CasinoPageViewModel pageViewModel, CasinoMainViewModel mainViewModel, int changed) {
        this.kind = 1;
        this.dataSource = list;
        this.onSelect = onSelect;
        this.onItemClick = onItemSelected;
        this.onLongClick = onButtonClick;
        this.enabled = enabled;
        this.viewModel = pageViewModel;
        this.mainViewModel = mainViewModel;
        this.changedFlags = changed;
    }
}
