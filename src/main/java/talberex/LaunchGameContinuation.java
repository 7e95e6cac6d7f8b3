/*
 * Resumption object for CasinoLaunchGameRepository.launchGame: on resume it records the incoming
 * value, flags its label and calls launchGame again with null and itself, so the call can continue
 * past its suspension point.
 */
package talberex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import be.evvaria.meridianbet.core.room.model.CurrencyModel;
import be.evvaria.meridianbet.core.usecase.model.CasinoLaunchGameValue;

public final class LaunchGameContinuation extends ContinuationImpl {
    public Object result;
    public final CasinoLaunchGameRepository repository;
    public int state;
    public CurrencyModel currency;
    public CasinoLaunchGameValue gameValue;


    public LaunchGameContinuation(CasinoLaunchGameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        repository = gameRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // launchGame gets only null and this object, so the resumed value has to be reachable from
        // here.
        this.result = result;
        // mark the label so the resumed call continues where it suspended
        state |= Integer.MIN_VALUE;
        return repository.launchGame(null, this);
    }
}
