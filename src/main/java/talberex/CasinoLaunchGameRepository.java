/*
 * Launches a casino game through two suspending backend calls inside a hand-written state machine.
 * State 0 fetches the currencies, state 1 builds the launch request from the first currency and
 * the game value, and state 2 receives the launch response. Between suspensions the
 * LaunchGameContinuation frame holds the game value, the chosen currency and the state. Whatever
 * the launch call returns is wrapped by ResponseMapper with code 17.
 */
package talberex;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.api.SettingsApiClient;
import be.evvaria.meridianbet.core.room.model.CurrencyModel;
import be.evvaria.meridianbet.core.usecase.model.CasinoLaunchGameValue;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import mapping.ResponseMapper;
import result.ReportResultData;
import service.FetchApiService;

/** Launches casino games on the backend. */
public final class CasinoLaunchGameRepository {
    public final FetchApiService api;
    public final SettingsApiClient settings;

    public CasinoLaunchGameRepository(FetchApiService api, SettingsApiClient settings) {
        this.api = api;
        this.settings = settings;
    }

    /**
     * Reads the account currency (the first the backend lists), then asks the backend to launch the game in the
     * value's mode. Gives ReportResultData with the LaunchCasinoGameUI, or a Failure.
     */
    public Object launchGame(CasinoLaunchGameValue value, Continuation continuation) {
        LaunchGameContinuation frame;
        // A set sign bit marks this method's own frame being resumed, and clearing it restores the
        // real state number.
        if (continuation instanceof LaunchGameContinuation && (((LaunchGameContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (LaunchGameContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new LaunchGameContinuation(this, continuation);
        }
        Object result = frame.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The cases fall through on purpose: a call that returns without suspending runs straight
        // into the next state with its result already in hand.
        switch (frame.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.gameValue = value;
                frame.state = 1;
                result = settings.fetchCurrencies(frame);
                if (result == suspended) {
                    return result;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // A currency result that is not ReportResultData, or an empty list, leaves
                // currency null. The request then still holds the "currency" key, with a null
                // value.
                List<?> currencies = result instanceof ReportResultData ? (List<?>) ((ReportResultData) result).data : null;
                // With currencies EUR then USD, EUR is the one sent.
                frame.currency = currencies == null || currencies.isEmpty() ? null : (CurrencyModel) currencies.get(0);
                Map<String, Object> request = new HashMap<>();
                request.put("gameId", frame.gameValue.getGameId());
                request.put("mode", frame.gameValue.getMode());
                request.put("currency", frame.currency == null ? null : frame.currency.getCode());
                frame.state = 2;
                result = api.launchGame(request, frame);
                if (result == suspended) {
                    return result;
                }
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any state outside 0 to 2 means the frame was resumed without ever being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // This is reached both when the launch returns at once and after a resumption in state 2,
        // and in both cases result holds the launch call's raw response.
        return new ResponseMapper(result, 17).toResult();
    }
}
