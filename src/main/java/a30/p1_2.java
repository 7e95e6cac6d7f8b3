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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import androidx.compose.runtime.MutableState;

import result.ReportResultData;
import result.ReportResultError;
import result.ReportResultState;

import viewmodel.CasinoBannersViewModel;

// Several suspend lambdas sharing one class; u selects the body, v and w hold the captured values.
public final class p1_2 extends g00.i implements Function2 {
    /**
     * u selects the body in create, invoke and invokeSuspend. Kinds 0 to 17 have their own case,
     * and every other value falls to the default body.
     */
    public final int u;
    public final Object w;
    /**
     * v is not final because the kind-first constructor leaves it unset. For kinds 0, 2, 5, 10, 15
     * and 18, create stores the receiver in it afterwards.
     */
    public Object v;

    /**
     * Kind-first constructor: sets only u and w, so v stays null until the caller assigns it.
     */
    public p1_2(int kind, Object captured, Continuation continuation) {
        super(2, continuation);
        u = kind;
        w = captured;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (u) {
            case 0:
                {
                    p1_2 lambda = new p1_2(0, (l00.a_2) w, continuation);
                    lambda.v = receiver;
                    return lambda;
                }
            case 1:
                return new p1_2((CasinoProvidersViewModel) this.v, (CasinoPageViewModel) w, continuation, 1);
            case 2:
                {
                    p1_2 lambda = new p1_2(2, (CasinoRequest) w, continuation);
                    lambda.v = receiver;
                    return lambda;
                }
            case 3:
                return new p1_2((CasinoNavigationViewModel) this.v, (CasinoMainViewModel) w, continuation, 3);
            case 4:
                return new p1_2((CasinoBannersViewModel) this.v, (String) w, continuation, 4);
            case 5:
                {
                    p1_2 lambda = new p1_2(5, (SuspendTaskHolder) w, continuation);
                    lambda.v = receiver;
                    return lambda;
                }
            case 6:
                return new p1_2((CasinoPageViewModel) this.v, (NotificationsViewModel) w, continuation, 6);
            case 7:
                return new p1_2((CasinoMainViewModel) this.v, (ListViewModel) w, continuation, 7);
            case 8:
                return new p1_2((CasinoNavigationViewModel) this.v, (CasinoViewModel) w, continuation, 8);
            case 9:
                return new p1_2((CasinoMainViewModel) this.v, (CasinoProvidersViewModel) w, continuation, 9);
            case 10:
                {
                    p1_2 lambda = new p1_2(10, (o5.d1_2) w, continuation);
                    lambda.v = receiver;
                    return lambda;
                }
            case 11:
                return new p1_2((CasinoGameUI) this.v, (MutableState) w, continuation, 11);
            case 12:
                return new p1_2((Function1) this.v, (MutableState) w, continuation, 12);
            case 13:
                return new p1_2((CasinoTournamentsViewModel) this.v, (CasinoTournamentsUI) w, continuation, 13);
            case 14:
                return new p1_2((CasinoTournamentsViewModel) this.v, (MutableState) w, continuation, 14);
            case 15:
                {
                    p1_2 lambda = new p1_2(15, (Set) w, continuation);
                    lambda.v = receiver;
                    return lambda;
                }
            case 16:
                return new p1_2((CasinoPagesViewModel) this.v, (ReportResultError) w, continuation, 16);
            case 17:
                return new p1_2((CasinoResultsViewModel) this.v, (String) w, continuation, 17);
            // Kind 18 and any value without its own case land here and are rebuilt as kind 18.
            default:
                {
                    p1_2 lambda = new p1_2(18, (Long) w, continuation);
                    lambda.v = receiver;
                    return lambda;
                }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        switch (u) {
            case 0:
                return ((p1_2) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((p1_2) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                    throw null;
                }
            case 3:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                return ((p1_2) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 10:
                return ((p1_2) create((o5.d1_2) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 12:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 14:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 15:
                return ((p1_2) create((t5.b_2) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 16:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    p1_2 lambda = (p1_2) create((CoroutineScope) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    p1_2 lambda = (p1_2) create((t5.b_2) receiver, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.u;
            // outcome starts true and isFavourite starts false, and each body changes them only on
            // its own path.
            boolean outcome = true;
            boolean isFavourite = false;
            Unit unit = Unit.INSTANCE;
            Object captured = this.w;
            switch (kind) {
                case 0:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        CoroutineContext coroutineContext = ((CoroutineScope) this.v).getCoroutineContext();
                        l00.a_2 block = (l00.a_2) captured;
                        try {
                            // lets the compiler accept the InterruptedException handler below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            q2_2 blockingState = new q2_2();
                            blockingState.i = l0_2.p(l0_2.n(coroutineContext), true, blockingState);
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
                case 1:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        ((CasinoProvidersViewModel) this.v).refresh();
                        ((CasinoPageViewModel) captured).progressLiveData.postValue(unit);
                        return unit;
                    }
                case 2:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        CoroutineScope scope = (CoroutineScope) this.v;
                        throw null;
                    }
                case 3:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        ((CasinoNavigationViewModel) this.v).navigateTo("CASINO");
                        CasinoMainViewModel mainViewModel = (CasinoMainViewModel) captured;
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
                        h30.e_2 scheduler = x0_2.a;
                        // The loader is handed to l0_2.t with the main view model's scope, and
                        // this body returns right after that call without its result.
                        l0_2.t(viewModelScope, h30.d_2.d, null, new CasinoMainLoader(mainViewModel, null, 2), 2);
                        return unit;
                    }
                case 4:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        CasinoBannersViewModel bannersViewModel = (CasinoBannersViewModel) this.v;
                        String bannersKey = (String) captured;
                        bannersViewModel.bannersLiveData.postValue(new GetCasinoBannersValue(bannersKey));
                        return unit;
                    }
                case 5:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        CoroutineScope scope = (CoroutineScope) this.v;
                        SuspendTaskHolder holder = (SuspendTaskHolder) captured;
                        // getAndSet(null) takes the previous job out of the slot, so only this
                        // call passes it on to TaskCancellation.
                        Job previousJob = (Job) holder.jobReference.getAndSet(null);
                        AtomicReference jobReference = holder.jobReference;
                        // The new job is created before the slot is tried, so it exists even when
                        // false is returned.
                        Job job = l0_2.t(scope, null, null, new TaskCancellation(previousJob, holder, null, 29), 3);
                        // another job got stored first: report failure
                        while (!jobReference.compareAndSet(null, job)) {
                            // When the slot reads null again the compareAndSet is retried, so true
                            // comes back only once this job is stored.
                            if (jobReference.get() != null) {
                                outcome = false;
                                break;
                            }
                        }
                        return outcome;
                    }
                case 6:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        ((CasinoPageViewModel) this.v).progressLiveData.postValue(unit);
                        ((NotificationsViewModel) captured).clearLiveData.postValue(unit);
                        return unit;
                    }
                case 7:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        CasinoMainViewModel mainViewModel = (CasinoMainViewModel) this.v;
                        // clear() runs before setProgress(50), and both run before either loader
                        // is handed over.
                        mainViewModel.clear();
                        mainViewModel.setProgress(50);
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(mainViewModel);
                        h30.e_2 scheduler = x0_2.a;
                        CoroutineDispatcher dispatcher = h30.d_2.d;
                        l0_2.t(viewModelScope, dispatcher, null, new CasinoMainLoader(mainViewModel, null, 2), 2);
                        ListViewModel listViewModel = (ListViewModel) captured;
                        // Both loaders use the same dispatcher but each runs in its own view
                        // model's scope.
                        l0_2.t(ViewModelKt.getViewModelScope(listViewModel), dispatcher, null, new ListLoader(1, listViewModel, null), 2);
                        return unit;
                    }
                case 8:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        ((CasinoNavigationViewModel) this.v).navigateTo(((CasinoViewModel) captured).getName());
                        return unit;
                    }
                case 9:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        CasinoMainViewModel mainViewModel = (CasinoMainViewModel) this.v;
                        mainViewModel.clear();
                        // Unlike kind 7, progress goes to 100 here and no loader is started; only
                        // the providers refresh.
                        mainViewModel.setProgress(100);
                        ((CasinoProvidersViewModel) captured).refresh();
                        return unit;
                    }
                case 10:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        o5.d1_2 state = (o5.d1_2) this.v;
                        // True only when state is an o5.d_2 whose a is not above the captured a.
                        // Example: captured a 5, state a 3 or 5 gives true, and state a 6 gives
                        // false.
                        return !(state instanceof o5.d_2) || state.a > ((o5.d1_2) captured).a ? false : outcome;
                    }
                case 11:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        MutableState favouriteState = (MutableState) captured;
                        CasinoGameUI game = (CasinoGameUI) this.v;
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
                        Function1 callback = (Function1) this.v;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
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
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        CasinoTournamentsViewModel tournamentsViewModel = (CasinoTournamentsViewModel) this.v;
                        CasinoTournamentsUI tournament = (CasinoTournamentsUI) captured;
                        List<RewardUI> rewards = tournament.getRewards();
                        int id = tournament.getId();
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(tournamentsViewModel);
                        h30.e_2 scheduler = x0_2.a;
                        l0_2.t(viewModelScope, h30.d_2.d, null, new TournamentRewardsLoader(tournamentsViewModel, id, rewards, null, 3), 2);
                        return unit;
                    }
                case 14:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        ((MutableState) captured).setValue((CasinoTournamentsUI) ((CasinoTournamentsViewModel) this.v).rewardsLiveData.getValue());
                        return unit;
                    }
                case 15:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        Iterable keys = (Iterable) ((t5.b_2) this.v).a().keySet();
                        // collectionSizeOrDefault gives the key count for a Collection and 10
                        // otherwise. It only sets the starting capacity.
                        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                        for (t5.e_2 key : (Iterable<t5.e_2>) keys) {
                            names.add(key.a);
                        }
                        // the s5.j_2.a set always matches; any other set matches when one of its names is missing
                        Set wantedNames = (Set) captured;
                        // This is an identity comparison, so an equal but different set goes
                        // through the name check.
                        if (wantedNames != s5.j_2.a) {
                            Iterable candidates = (Iterable) wantedNames;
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
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        CasinoPagesViewModel pagesViewModel = (CasinoPagesViewModel) this.v;
                        ReportResultError errorValue = (ReportResultError) captured;
                        pagesViewModel.errorState.setValue(errorValue);
                        return unit;
                    }
                case 17:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        ((CasinoResultsViewModel) this.v).resultLiveData.postValue(new ReportResultState(new ReportResultData((String) captured, 2)));
                        return unit;
                    }
                default:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        x2.c_2.M(result);
                        ((t5.b_2) this.v).d(TaskIds.DEFAULT, (Long) captured);
                        return unit;
                    }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, is rethrown unchanged and never wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Receiver-first constructor, used by create for the kinds that copy this.v. Unlike the other
     * constructor, the kind comes last.
     */
    public p1_2(Object receiver, Object captured, Continuation continuation, int kind) {
        super(2, continuation);
        u = kind;
        v = receiver;
        w = captured;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails. The RuntimeException return type exists only
        // so callers can write throw.
        throw (T) thrown;
    }
}
