/*
 * Resumption object for PromotionProgressRepository.load: it records the resumed value, flags the
 * label and calls load again with itself as the only argument.
 */
package talberex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import promotion.progress.PromotionProgressRepository;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public final PromotionProgressRepository repository;
    public int state;

    public RepositoryContinuation(PromotionProgressRepository progressRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        repository = progressRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the label so the resumed call continues where it suspended
        state |= Integer.MIN_VALUE;
        // load takes no other argument, so this object carries everything the resumed call
        // receives from outside.
        return repository.load(this);
    }
}
