/*
 * Loads one casino game by asking the game API client for a list holding just its id and
 * unwrapping the first entry. fetch is a suspendable state machine: its frame records which step
 * to resume at, so a suspended call returns the marker and is later resumed into case 1.
 */
package casinodata;

import java.util.ArrayList;
import java.util.List;

import app.network.api.GameApiClient;
import be.evvaria.meridianbet.core.usecase.model.GetCasinoGameByIdValue;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import result.ReportResultData;
import talberex.RepositoryFlowContinuation;

/** Casino game data from the backend. */
public final class CasinoDataRepository {
    public final GameApiClient client;

    public CasinoDataRepository(GameApiClient client) {
        this.client = client;
    }

    /**
     * Loads the game with value's id. Gives ReportResultData with that game (null when the backend has none),
     * or the client's Failure.
     */
    public Object fetch(GetCasinoGameByIdValue value, Continuation continuation) {
        RepositoryFlowContinuation frame;
        // A frame of this class with the sign bit set is a resume of this call: the bit is cleared
        // and the saved step is reused.
        if (continuation instanceof RepositoryFlowContinuation && (((RepositoryFlowContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (RepositoryFlowContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new RepositoryFlowContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(value.getGameId());
                // The step is set before the call so that a resume after suspension lands in case
                // 1.
                frame.state = 1;
                result = client.fetchGameList(ids, frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (result instanceof ReportResultData) {
            List<?> games = (List<?>) ((ReportResultData) result).data;
            // Example: a list [g7, g9] gives ReportResultData(g7); an empty or null list gives
            // ReportResultData(null). Any other result passes through unchanged.
            return new ReportResultData(games == null || games.isEmpty() ? null : games.get(0));
        }
        return result;
    }
}
