/*
 * Zero-argument action that builds a CasinoGameRequest for one game and hands it to the onResult
 * callback. The kind chosen at construction picks the mode: kind 0 builds a "FUN" request without
 * a minimum bet, and any other kind builds a "REAL" request carrying the game's minimumBet. Both
 * paths read provider name, game id and code from gameInfo, and both read the selected id from the
 * view model at call time rather than at construction.
 */
package casino.ui;

import game.CasinoGameInfo;
import game.CasinoGameRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.viewmodel2.CasinoViewModel;

public final class ProviderRequestAction implements Function0 {

    public final int kind;
    public final Function1 onResult;
    public final CasinoGameInfo gameInfo;
    public final CasinoViewModel viewModel;

    public ProviderRequestAction(Function1 onResult, CasinoGameInfo gameInfo, CasinoViewModel viewModel, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.gameInfo = gameInfo;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CasinoGameInfo casinoGameInfo = this.gameInfo;
                String str = casinoGameInfo.providerName;
                // A null provider name becomes an empty string, so the request always gets a
                // non-null provider.
                String providerName = str == null ? "" : str;
                int gameId = casinoGameInfo.gameId;
                String gameCode = casinoGameInfo.gameCode;
                String mode = "FUN";
                Integer selectedId = Integer.valueOf(viewModel.getSelectedId());
                // The fifth and seventh constructor arguments are null here; the last constant,
                // 208, differs from the 192 passed on the REAL path.
                CasinoGameRequest request = new CasinoGameRequest(providerName, gameId, gameCode, mode, null, selectedId, null, 208);
                this.onResult.invoke(request);
                break;
            }
            default: {
                CasinoGameInfo casinoGameInfo2 = this.gameInfo;
                String str2 = casinoGameInfo2.providerName;
                String providerName2 = str2 == null ? "" : str2;
                int gameId2 = casinoGameInfo2.gameId;
                String gameCode2 = casinoGameInfo2.gameCode;
                String mode2 = "REAL";
                // minimumBet is read only on this path and is boxed as the fifth constructor
                // argument.
                int minimumBet = casinoGameInfo2.minimumBet;
                                // Read at invoke time, so a selection made in the view model after
                                // this action was built is picked up.
                                int selectedId = viewModel.getSelectedId();
                Integer selectedId2 = Integer.valueOf(selectedId);
                CasinoGameRequest request = new CasinoGameRequest(providerName2, gameId2, gameCode2, mode2, Integer.valueOf(minimumBet), selectedId2, null, 192);
                this.onResult.invoke(request);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
