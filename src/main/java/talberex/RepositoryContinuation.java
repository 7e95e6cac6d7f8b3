package talberex;

import promotion.progress.PromotionProgressRepository;

import g00.c_2;

/**
 * Continuation for load. It holds the resume value and the state label.
 */
public final class RepositoryContinuation extends c_2 {
    public Object result;
    public final PromotionProgressRepository repository;
    public int state;

    public RepositoryContinuation(PromotionProgressRepository progressRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        repository = progressRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored before re-entry so load can read it.
        result = obj;
        // mark the label so the resumed call continues where it suspended
        state |= Integer.MIN_VALUE;
        // Passing this object lets load resume from its saved label.
        return repository.load(this);
    }
}
