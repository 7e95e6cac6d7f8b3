/*
 * Resumption object for CasinoGamesRepository.fetchGamesBySectionAndPage: it keeps the resumed
 * value and label, then calls that method again with itself as the continuation, so the call can
 * continue after its suspension point.
 */
package talberex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import casinodata.CasinoGamesRepository;

import be.evvaria.meridianbet.core.usecase.model.FetchCasinoGamesBySectionAndPageValue;

import result.ReportResultData;

public final class FetchGamesContinuation extends ContinuationImpl {
    public Object result;
    public final CasinoGamesRepository repository;
    public int state;
    public ReportResultData account;
    public FetchCasinoGamesBySectionAndPageValue request;


    public FetchGamesContinuation(CasinoGamesRepository gamesRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        repository = gamesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept on this object because the repository call below receives only
        // null and this continuation.
        this.result = result;
        // mark the label so the resumed call continues where it suspended
        state |= Integer.MIN_VALUE;
        return repository.fetchGamesBySectionAndPage(null, this);
    }
}
