/*
 * Resumption object for CasinoDataRepository.fetch: on resume it stores the value, flags the label
 * and re-enters fetch with null and itself.
 */
package talberex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import casinodata.CasinoDataRepository;

public final class RepositoryFlowContinuation extends ContinuationImpl {
    public Object result;
    public final CasinoDataRepository repository;
    public int state;

    public RepositoryFlowContinuation(CasinoDataRepository dataRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        repository = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the label so the resumed call continues where it suspended
        state |= Integer.MIN_VALUE;
        // fetch receives null plus this object, whose result field holds the resumed value.
        return repository.fetch(null, this);
    }
}
