/*
 * Loads a casino section's page of games in two suspending steps, the account first and then the
 * page, and marks favourites on the result. The frame carries the request and the account between
 * steps because each resume re-enters fetchGamesBySectionAndPage with only the frame. A failed
 * account load does not stop the games: it just leaves every favourite flag as mapped.
 */
package casinodata;

import java.util.List;

import app.network.api.GameApiClient;
import be.evvaria.meridianbet.core.modelui.CasinoGameUI;
import be.evvaria.meridianbet.core.modelui.MyAccountUI;
import be.evvaria.meridianbet.core.usecase.model.FetchCasinoGamesBySectionAndPageValue;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import mapping.ResponseMapper;
import result.ReportResultData;
import service.FetchApiService;
import talberex.FetchGamesContinuation;

/** Pages of a casino section's games. */
public final class CasinoGamesRepository {
    public final FetchApiService api;
    public final GameApiClient client;

    public CasinoGamesRepository(FetchApiService api, GameApiClient client) {
        this.api = api;
        this.client = client;
    }

    /**
     * Loads the account, then the request's page of section games, and marks the games that the account holds as
     * favourites. Gives ReportResultData with the games, or the Failure of the games request.
     */
    public Object fetchGamesBySectionAndPage(FetchCasinoGamesBySectionAndPageValue value, Continuation continuation) {
        FetchGamesContinuation frame;
        if (continuation instanceof FetchGamesContinuation && (((FetchGamesContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (FetchGamesContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new FetchGamesContinuation(this, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Stored so step 1 can read the section and page after a resume.
                frame.request = value;
                frame.state = 1;
                result = client.fetchProfile(frame);
                if (result == suspended) {
                    return result;
                }
            // No break above: when the profile comes back without suspending, control falls
            // straight into this step.
            case 1:
                ResultKt.throwOnFailure(result);
                // Anything but ReportResultData, such as a Failure, is kept as null.
                frame.account = result instanceof ReportResultData ? (ReportResultData) result : null;
                frame.state = 2;
                result = api.getGamesBySectionAndPage(frame.request.getSectionId(), frame.request.getPage(), frame);
                if (result == suspended) {
                    return result;
                }
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Mapper kind 17 turns the raw page response into the ReportResultData or Failure this
        // method gives back.
        Object games = new ResponseMapper(result, 17).toResult();
        MyAccountUI account = frame.account == null ? null : (MyAccountUI) frame.account.data;
        // Example: favourites [3, 8] and games with ids 3 and 5 set game 3 to favourite and game 5
        // to not; with no account or a null favourites list the flags are left as mapped. The
        // games are changed in place.
        if (games instanceof ReportResultData && account != null && account.getFavouriteGameIds() != null) {
            for (Object game : (List<?>) ((ReportResultData) games).data) {
                CasinoGameUI gameUi = (CasinoGameUI) game;
                gameUi.setFavourite(account.getFavouriteGameIds().contains(gameUi.getId()));
            }
        }
        return games;
    }
}
