/*
 * Zero-argument action that marks or unmarks one game as a favourite, chosen by the kind value
 * given at construction. It reads the game's id and provider id from gameUi, sends them to the
 * main view model, and then sets the favourite flag on the view model's selected game to match.
 */
package casino.ui;

import be.evvaria.meridianbet.core.modelui.CasinoGameUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.viewmodel2.CasinoMainViewModel;
import app.viewmodel2.CasinoViewModel;

public final class FavouriteToggleAction implements Function0 {

    public final int kind;
    public final CasinoMainViewModel mainViewModel;
    public final CasinoGameUI gameUi;
    public final CasinoViewModel viewModel;

    public FavouriteToggleAction(CasinoMainViewModel mainViewModel, CasinoGameUI gameUi, CasinoViewModel viewModel, int kind) {
        this.kind = kind;
        this.mainViewModel = mainViewModel;
        this.gameUi = gameUi;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 adds a favourite; any other value, such as 1 or -1, takes the removal path.
        switch (this.kind) {
            case 0: {
                int id = this.gameUi.getId();
                int casinoProviderId = this.gameUi.getCasinoProviderId();
                this.mainViewModel.addFavourite(id, casinoProviderId);
                // Sets the flag on whatever game getSelectedGame returns, right after the add
                // request to the main view model.
                this.viewModel.getSelectedGame().setFavourite(Boolean.TRUE);
                break;
            }
            default: {
                int id2 = this.gameUi.getId();
                int casinoProviderId2 = this.gameUi.getCasinoProviderId();
                this.mainViewModel.removeFavourite(id2, casinoProviderId2);
                // Mirrors the add path: removal is requested first, then the selected game's flag
                // is set to FALSE.
                this.viewModel.getSelectedGame().setFavourite(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
