/*
 * Packs nineteen coroutine bodies into one suspend lambda class and picks one by kind. A caller
 * builds an instance with one of the two constructors. invoke then calls create, which makes a
 * fresh instance of the same kind with the new continuation, and runs its invokeSuspend with Unit.
 * The bodies post to LiveData, write Compose state, launch loaders in view model scopes, run a
 * blocking block under the scope's job, or work out a boolean. Apart from kind, receiver and
 * captured are the only fields a body reads, and any throwable leaves through rethrowUnchecked.
 */
package a30;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.casino2.KeyboardVisibility;
import app.keys.TaskIds;
import app.requests.CasinoRequest;
import app.altano.SuspendTaskHolder;
import app.tasks.TaskCancellation;
import app.tournaments.TournamentRewardsLoader;
import app.viewmodel2.CasinoResultsViewModel;
import app.viewmodel2.CasinoMainLoader;
import app.viewmodel2.CasinoMainViewModel;
import app.viewmodel2.CasinoNavigationViewModel;
import app.viewmodel2.CasinoPageViewModel;
import app.viewmodel2.CasinoPagesViewModel;
import app.viewmodel2.CasinoProvidersViewModel;
import app.viewmodel2.CasinoTournamentsViewModel;
import app.viewmodel2.CasinoViewModel;
import app.viewmodel2.ListLoader;
import app.viewmodel2.ListViewModel;
import app.viewmodel2.NotificationsViewModel;

import be.evvaria.meridianbet.core.modelui.CasinoGameUI;
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI;
import be.evvaria.meridianbet.core.modelui.casinotournaments.RewardUI;
import be.evvaria.meridianbet.core.usecase.model.GetCasinoBannersValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import androidx.compose.runtime.MutableState;

import result.ReportResultData;
import result.ReportResultError;
import result.ReportResultState;

import viewmodel.CasinoBannersViewModel;

// Several suspend lambdas sharing one class; kind selects the body, receiver and captured hold the captured values.
public final class CasinoTaskLambda extends g00.i implements Function2 {
    /**
     * kind selects the body in create, invoke and invokeSuspend. Kinds 0 to 17 have their own case,
     * and every other value falls to the default body.
     */
    public final int kind;
    /**
     * captured is the second value each body works on, and its type follows kind: a Function0 for
     * kind 0, a SuspendTaskHolder for kind 5, a Set of names for kind 15 and a Long for kind 18.
     * create casts it to that type, so a wrong type throws ClassCastException there, before the
     * new instance's body runs.
     */
    public final Object captured;
    /**
     * receiver is not final because the kind-first constructor leaves it unset. For kinds 0, 2, 5, 10, 15
     * and 18, create stores the receiver in it afterwards.
     */
    public Object receiver;

    /**
     * Kind-first constructor: sets only kind and captured, so receiver stays null until the caller assigns it.
     */
    public CasinoTaskLambda(int kind, Object captured, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * create never hands back this instance: each call returns a new one, so every run has its own
     * continuation. The kinds that copy this.receiver ignore the receiver argument, so the scope
     * that invoke passes never reaches their bodies. They depend on the receiver given to the
     * receiver-first constructor instead.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    CasinoTaskLambda lambda = new CasinoTaskLambda(0, (Function0) captured, continuation);
                    lambda.receiver = receiver;
                    return lambda;
                }
            case 1:
                return new CasinoTaskLambda((CasinoProvidersViewModel) this.receiver, (CasinoPageViewModel) captured, continuation, 1);
            case 2:
                {
                    CasinoTaskLambda lambda = new CasinoTaskLambda(2, (CasinoRequest) captured, continuation);
                    lambda.receiver = receiver;
                    return lambda;
                }
            case 3:
                return new CasinoTaskLambda((CasinoNavigationViewModel) this.receiver, (CasinoMainViewModel) captured, continuation, 3);
            case 4:
                return new CasinoTaskLambda((CasinoBannersViewModel) this.receiver, (String) captured, continuation, 4);
            case 5:
                {
                    CasinoTaskLambda lambda = new CasinoTaskLambda(5, (SuspendTaskHolder) captured, continuation);
                    lambda.receiver = receiver;
                    return lambda;
                }
            case 6:
                return new CasinoTaskLambda((CasinoPageViewModel) this.receiver, (NotificationsViewModel) captured, continuation, 6);
            case 7:
                return new CasinoTaskLambda((CasinoMainViewModel) this.receiver, (ListViewModel) captured, continuation, 7);
            case 8:
                return new CasinoTaskLambda((CasinoNavigationViewModel) this.receiver, (CasinoViewModel) captured, continuation, 8);
            case 9:
                return new CasinoTaskLambda((CasinoMainViewModel) this.receiver, (CasinoProvidersViewModel) captured, continuation, 9);
            case 10:
                {
                    CasinoTaskLambda lambda = new CasinoTaskLambda(10, (o5.d1_2) captured, continuation);
                    lambda.receiver = receiver;
                    return lambda;
                }
            case 11:
                return new CasinoTaskLambda((CasinoGameUI) this.receiver, (MutableState) captured, continuation, 11);
            case 12:
                return new CasinoTaskLambda((Function1) this.receiver, (MutableState) captured, continuation, 12);
            case 13:
                return new CasinoTaskLambda((CasinoTournamentsViewModel) this.receiver, (CasinoTournamentsUI) captured, continuation, 13);
            case 14:
                return new CasinoTaskLambda((CasinoTournamentsViewModel) this.receiver, (MutableState) captured, continuation, 14);
            case 15:
                {
                    CasinoTaskLambda lambda = new CasinoTaskLambda(15, (Set) captured, continuation);
                    lambda.receiver = receiver;
                    return lambda;
                }
            case 16:
                return new CasinoTaskLambda((CasinoPagesViewModel) this.receiver, (ReportResultError) captured, continuation, 16);
            case 17:
                return new CasinoTaskLambda((CasinoResultsViewModel) this.receiver, (String) captured, continuation, 17);
            // Kind 18 and any value without its own case land here and are rebuilt as kind 18.
            default:
                {
                    CasinoTaskLambda lambda = new CasinoTaskLambda(18, (Long) captured, continuation);
                    lambda.receiver = receiver;
                    return lambda;
                }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // invoke casts the receiver to what the kind expects before create runs: an o5.d1_2 for
        // kind 10, a t5.b_2 for kind 15 and the default, and a CoroutineScope elsewhere. A
        // receiver of another type throws ClassCastException. Kinds 0, 5, 10 and 15 hand back the
        // body's own result, such as the block's value or a Boolean. Most other kinds discard it
        // and return Unit.
        switch (kind) {
            case 0:
                return ((CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                    throw null;
                }
            case 3:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                return ((CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 10:
                return ((CasinoTaskLambda) create((o5.d1_2) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 15:
                return ((CasinoTaskLambda) create((t5.b_2) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 16:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CasinoTaskLambda lambda = (CasinoTaskLambda) create((t5.b_2) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Every body calls ResultKt.throwOnFailure(result) before touching its view models or state,
     * so a failure result handed in is thrown first. No body suspends, so each call runs its body
     * to the end and returns either Unit or a value that invoke may pass on.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // outcome starts true and isFavourite starts false, and each body changes them only on
            // its own path.
            boolean outcome = true;
            boolean isFavourite = false;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0:
                    {
                        ResultKt.throwOnFailure(result);
                        // The context comes from the scope that create stored as receiver.
                        // JobKt.getJob throws IllegalStateException when that context holds no
                        // Job, so kind 0 needs a scope that has a job.
                        CoroutineContext coroutineContext = ((CoroutineScope) this.receiver).getCoroutineContext();
                        // The block runs on the thread that runs this body and holds that thread
                        // until the block returns or throws.
                        Function0 block = (Function0) captured;
                        try {
                            // lets the compiler accept the InterruptedException handler below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            q2_2 blockingState = new q2_2();
                            // invokeOnCompletion is called with onCancelling and invokeImmediately
                            // both true. blockingState is therefore told as soon as the job starts
                            // cancelling, and at once if that has already happened. The returned
                            // handle is kept in blockingState.i.
                            blockingState.i = JobKt.getJob(coroutineContext).invokeOnCompletion(true, true, blockingState);
                            AtomicIntegerFieldUpdater stateUpdater = q2_2.j;
                            // A failed compareAndSet makes the loop reread the state. Only states
                            // 0, 2 and 3 reach the block.
                            while (true) {
                                int state = stateUpdater.get(blockingState);
                                if (state != 0) {
                                    if (state != 2 && state != 3) {
                                        q2_2.l(state);
                                        throw null;
                                    }
                                } else if (!stateUpdater.compareAndSet(blockingState, state, 0)) {
                                    continue;
                                }
                                try {
                                    // The block's value becomes this body's result, and invoke
                                    // returns it for kind 0. Nothing here checks it, so null or
                                    // any type passes straight through.
                                    return block.invoke();
                                } finally {
                                    // This runs whether the block returns or throws.
                                    blockingState.k();
                                }
                            }
                        } catch (InterruptedException e) {
                            // The interrupt is rethrown as cancellation and kept as the cause.
                            throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                    .initCause(e);
                        }
                    }
                // Kind 1 refreshes the providers and then posts Unit to the page's
                // progressLiveData. postValue hands the value to the main thread, so observers see
                // it only after this body has returned. Several posts made before that delivery
                // reach them as one.
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        ((CasinoProvidersViewModel) this.receiver).refresh();
                        ((CasinoPageViewModel) captured).progressLiveData.postValue(unit);
                        return unit;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.receiver;
                        throw null;
                    }
                // Kind 3 calls navigateTo first and only then starts the loader. The loader is not
                // awaited, so its work can finish well after navigateTo has returned.
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        ((CasinoNavigationViewModel) this.receiver).navigateTo("CASINO");
                        CasinoMainViewModel mainViewModel = (CasinoMainViewModel) captured;
                        // Because the scope belongs to the main view model, clearing that view
                        // model cancels the loader, even though the navigation view model's body
                        // started it.
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
                        // The loader is launched in the main view model's scope, and
                        // this body returns right after that call without its result.
                        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CasinoMainLoader(mainViewModel, null, 2));
                        return unit;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        CasinoBannersViewModel bannersViewModel = (CasinoBannersViewModel) this.receiver;
                        String bannersKey = (String) captured;
                        // The captured key is wrapped as it is, and a repeated key is posted
                        // again. If several values arrive before the main thread delivers them,
                        // postValue keeps only the latest.
                        bannersViewModel.bannersLiveData.postValue(new GetCasinoBannersValue(bannersKey));
                        return unit;
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope scope = (CoroutineScope) this.receiver;
                        SuspendTaskHolder holder = (SuspendTaskHolder) captured;
                        // getAndSet(null) takes the previous job out of the slot, so only this
                        // call passes it on to TaskCancellation.
                        Job previousJob = (Job) holder.jobReference.getAndSet(null);
                        AtomicReference jobReference = holder.jobReference;
                        // The new job is created before the slot is tried, so it exists even when
                        // false is returned.
                        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskCancellation(previousJob, holder, null, 29));
                        // another job got stored first: report failure
                        while (!jobReference.compareAndSet(null, job)) {
                            // When the slot reads null again the compareAndSet is retried, so true
                            // comes back only once this job is stored.
                            if (jobReference.get() != null) {
                                outcome = false;
                                break;
                            }
                        }
                        // Example: an empty slot gives previousJob null, the new job is stored and
                        // true is returned. A slot holding job A gives previousJob A. If another
                        // call fills the slot before this one stores its job, false is returned
                        // and the new job is not stored.
                        return outcome;
                    }
                // Kind 6 gives Unit to two view models through postValue: the page's
                // progressLiveData first, then the notifications' clearLiveData. Both are
                // delivered later on the main thread.
                case 6:
                    {
                        ResultKt.throwOnFailure(result);
                        ((CasinoPageViewModel) this.receiver).progressLiveData.postValue(unit);
                        ((NotificationsViewModel) captured).clearLiveData.postValue(unit);
                        return unit;
                    }
                case 7:
                    {
                        ResultKt.throwOnFailure(result);
                        CasinoMainViewModel mainViewModel = (CasinoMainViewModel) this.receiver;
                        // clear() runs before setProgress(50), and both run before either loader
                        // is handed over.
                        mainViewModel.clear();
                        mainViewModel.setProgress(50);
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
                        // One dispatcher value is read here and reused for both launches below.
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        BuildersKt.launch(viewModelScope, dispatcher, CoroutineStart.DEFAULT, new CasinoMainLoader(mainViewModel, null, 2));
                        ListViewModel listViewModel = (ListViewModel) captured;
                        // Both loaders use the same dispatcher but each runs in its own view
                        // model's scope.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(listViewModel), dispatcher, CoroutineStart.DEFAULT, new ListLoader(1, listViewModel, null));
                        return unit;
                    }
                // Kind 8 navigates to whatever getName returns for the captured view model. The
                // destination is therefore read when the body runs, not when the lambda was built.
                case 8:
                    {
                        ResultKt.throwOnFailure(result);
                        ((CasinoNavigationViewModel) this.receiver).navigateTo(((CasinoViewModel) captured).getName());
                        return unit;
                    }
                case 9:
                    {
                        ResultKt.throwOnFailure(result);
                        CasinoMainViewModel mainViewModel = (CasinoMainViewModel) this.receiver;
                        mainViewModel.clear();
                        // Unlike kind 7, progress goes to 100 here and no loader is started; only
                        // the providers refresh.
                        mainViewModel.setProgress(100);
                        ((CasinoProvidersViewModel) captured).refresh();
                        return unit;
                    }
                case 10:
                    {
                        ResultKt.throwOnFailure(result);
                        // The captured value is only read when state is an o5.d_2, because the ||
                        // stops at its first true operand.
                        o5.d1_2 state = (o5.d1_2) this.receiver;
                        // True only when state is an o5.d_2 whose a is not above the captured a.
                        // Example: captured a 5, state a 3 or 5 gives true, and state a 6 gives
                        // false.
                        return !(state instanceof o5.d_2) || state.a > ((o5.d1_2) captured).a ? false : outcome;
                    }
                case 11:
                    {
                        ResultKt.throwOnFailure(result);
                        MutableState favouriteState = (MutableState) captured;
                        CasinoGameUI game = (CasinoGameUI) this.receiver;
                        // A null game or a null favourite flag both leave the value false.
                        if (game != null) {
                            Boolean favourite = game.getFavourite();
                            if (favourite != null) {
                                isFavourite = favourite;
                            }
                        }
                        favouriteState.setValue(isFavourite);
                        return unit;
                    }
                case 12:
                    {
                        // The callback gets exactly one call per run, TRUE or FALSE, even when the
                        // keyboard state has not changed since the previous run.
                        Function1 callback = (Function1) this.receiver;
                        ResultKt.throwOnFailure(result);
                        // Only Opened sends TRUE. Any other value, null included, sends FALSE.
                        if ((KeyboardVisibility) ((MutableState) captured).getValue() == KeyboardVisibility.Opened) {
                            Log.d("KEYBOARD", "Tastatura je otvorena");
                            callback.invoke(Boolean.TRUE);
                        } else {
                            Log.d("KEYBOARD", "Tastatura je zatvorena");
                            callback.invoke(Boolean.FALSE);
                        }
                        return unit;
                    }
                case 13:
                    {
                        ResultKt.throwOnFailure(result);
                        CasinoTournamentsViewModel tournamentsViewModel = (CasinoTournamentsViewModel) this.receiver;
                        CasinoTournamentsUI tournament = (CasinoTournamentsUI) captured;
                        // The id and the rewards list are read here once and handed to the loader
                        // along with the tournaments view model. The loader runs on the IO
                        // dispatcher in that view model's scope, and this body returns without
                        // waiting for it.
                        List<RewardUI> rewards = tournament.getRewards();
                        int id = tournament.getId();
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(tournamentsViewModel);
                        BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TournamentRewardsLoader(tournamentsViewModel, id, rewards, null, 3));
                        return unit;
                    }
                case 14:
                    {
                        ResultKt.throwOnFailure(result);
                        ((MutableState) captured).setValue((CasinoTournamentsUI) ((CasinoTournamentsViewModel) this.receiver).rewardsLiveData.getValue());
                        return unit;
                    }
                case 15:
                    {
                        ResultKt.throwOnFailure(result);
                        // The key set comes from a() on the receiver and is read once. Its keys
                        // turn into names in the set's own iteration order.
                        Iterable keys = ((t5.b_2) this.receiver).a().keySet();
                        // collectionSizeOrDefault gives the key count for a Collection and 10
                        // otherwise. It only sets the starting capacity.
                        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                        // Each key is cast to t5.e_2, so a key of another type throws
                        // ClassCastException, which the catch below rethrows.
                        for (t5.e_2 key : (Iterable<t5.e_2>) keys) {
                            names.add(key.a);
                        }
                        // the s5.j_2.a set always matches; any other set matches when one of its names is missing
                        Set wantedNames = (Set) captured;
                        // This is an identity comparison, so an equal but different set goes
                        // through the name check.
                        if (wantedNames != s5.j_2.a) {
                            Iterable candidates = wantedNames;
                            check: {
                                // An empty wanted set skips the check and gives false. Example:
                                // names [x, y] with wanted {x, z} gives true, and with wanted {x}
                                // gives false.
                                if (!(candidates instanceof Collection) || !((Collection) candidates).isEmpty()) {
                                    Iterator iterator = candidates.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break check;
                                        }
                                    } while (names.contains((String) iterator.next()));
                                    return outcome;
                                }
                            }
                            outcome = false;
                        }
                        return outcome;
                    }
                case 16:
                    {
                        ResultKt.throwOnFailure(result);
                        CasinoPagesViewModel pagesViewModel = (CasinoPagesViewModel) this.receiver;
                        ReportResultError errorValue = (ReportResultError) captured;
                        // Unlike the posting bodies, this writes errorState with setValue
                        // directly, so the error is in place as soon as the call returns.
                        pagesViewModel.errorState.setValue(errorValue);
                        return unit;
                    }
                // The captured string is wrapped twice, in ReportResultData and then in
                // ReportResultState. That is the nesting that showAnswer in AccountScreens takes
                // apart when it shows an answer.
                case 17:
                    {
                        ResultKt.throwOnFailure(result);
                        ((CasinoResultsViewModel) this.receiver).resultLiveData.postValue(new ReportResultState(new ReportResultData((String) captured, 2)));
                        return unit;
                    }
                // Kind 18 and every kind without its own case run here. The captured Long goes to
                // d on the receiver together with TaskIds.DEFAULT. A captured value that is not a
                // Long has already failed the cast in create.
                default:
                    {
                        ResultKt.throwOnFailure(result);
                        ((t5.b_2) this.receiver).d(TaskIds.DEFAULT, (Long) captured);
                        return unit;
                    }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, is rethrown unchanged and never wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Receiver-first constructor, used by create for the kinds that copy this.receiver. Unlike the other
     * constructor, the kind comes last.
     */
    public CasinoTaskLambda(Object receiver, Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        // Setting receiver here is what lets create copy this.receiver into the next instance for
        // these kinds. An instance built with a null receiver hands null on to every copy.
        this.receiver = receiver;
        this.captured = captured;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails. The RuntimeException return type exists only
        // so callers can write throw.
        throw (T) thrown;
    }
}
