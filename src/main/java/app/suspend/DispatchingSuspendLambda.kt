/*
 * Packs thirty coroutine bodies into one suspend lambda and picks which body runs by an integer
 * case number fixed when the instance is built. A caller invokes it with a value and a completion
 * continuation. invoke asks create for a fresh instance bound to that continuation, then starts it
 * through invokeSuspend. Each body is a small state machine on label: label 0 starts the work and
 * moves label forward before any suspending call, and a later resume re-enters invokeSuspend with
 * the saved label to finish. The receiver and capture fields carry each case's inputs, and several
 * cases reuse receiver to keep a value across a suspension; the file-level suppression lets the
 * class extend the library's internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.suspend

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.betslip.PellaDexSelections
import app.casino.CasinoRepository
import app.casino.coroutines.CasinoTaskContinuation
import app.clock.TimeProvider
import app.error.MessageError
import app.flow.NavigationCollector
import app.viewmodel2.CasinoMainViewModel
import app.gesture.PointerInputHandler
import app.gesture.drag.PointerInputCallback
import app.gesture.drag.PointerInputState
import app.translations.Translations
import app.interaction.EventEmitter
import app.interaction.PressEvent
import app.interaction.ReleaseEvent
import app.pointer.PointerGestures
import app.pointer.PointerInputBlock
import app.pointer.PointerScope
import app.result.ErrorValue
import app.result.ResultState
import app.state.LoadingState
import app.ui.PageError
import app.ui.report.ActionHandler
import app.util.ResultPosting
import app.viewmodel2.PellaDexStateHolder
import app.viewmodel2.BetSlipViewModel
import app.viewmodel2.CasinoNavigationViewModel
import app.viewmodel2.CasinoPageViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoTournamentsViewModel
import app.viewmodel2.CheckInViewModel
import app.viewmodel2.ContentViewModel
import app.viewmodel2.DataViewModel
import app.viewmodel2.HomeViewModelState
import app.viewmodel2.LeftMenuViewModel
import app.viewmodel2.LoadCasinoTournamentsBlock
import app.viewmodel2.NotificationsViewModel
import app.viewmodel2.PaysafeViewModel
import app.viewmodel2.ProfileViewModelState
import app.viewmodel2.SportsViewModelState
import be.evvaria.meridianbet.core.api.dto.request.DeleteAllSecureCardRequest
import be.evvaria.meridianbet.core.api.dto.request.DeleteMonriCardRequest
import be.evvaria.meridianbet.core.api.dto.request.pelladex.PellaDexRequest
import be.evvaria.meridianbet.core.modelui.NotificationsUI
import be.evvaria.meridianbet.core.modelui.SelectionUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import be.evvaria.meridianbet.core.modelui.event.LeftMenuEvent
import be.evvaria.meridianbet.core.room.model.CasinoPageModel
import be.evvaria.meridianbet.core.usecase.model.AddCustomPellaDexModel
import be.evvaria.meridianbet.core.usecase.model.ChangeItemVisiblityValue
import be.evvaria.meridianbet.core.usecase.model.CheckInUpdateValue
import be.evvaria.meridianbet.core.usecase.model.DeleteAllSecureCardValue
import be.evvaria.meridianbet.core.usecase.model.DeleteVivaSecureCardValue
import be.evvaria.meridianbet.core.usecase.model.GetCasinoNavigations
import be.evvaria.meridianbet.core.usecase.model.RemoveFromCurrentPellaDexValue
import be.evvaria.meridianbet.core.usecase.model.SetCasinoPromotionProgressReportToExpandValue
import be.evvaria.meridianbet.core.usecase.model.StartCheckInFlowModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Suspend lambda that runs one of several coroutine bodies, selected by [caseId].
 */
class DispatchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body that create, invoke and invokeSuspend run. Values 0 to 28 have their own
     * branches, and any other value falls to the final card-deletion body, which create rebuilds
     * as case 29.
     */
    private val caseId: Int
    /**
     * First per-case input. For cases 0, 6, 7 and 8, create fills it with the value passed to
     * invoke; other cases set it in the constructor. Cases 9, 12, 14, 19, 20, 21 and 23 overwrite
     * it with their LiveData target, and case 22 with its loaded result, so the value outlives a
     * suspension.
     */
    private var receiver: Any? = null
    /**
     * Second per-case input, fixed at construction. Each branch casts it to its own expected type,
     * so a mismatch throws ClassCastException when create or invokeSuspend reaches that cast.
     */
    private val capture: Any?
    private var label: Int = 0

    /**
     * Used for cases that either get receiver from invoke's value, which create sets right after,
     * or need no receiver at all (9, 12, 14 and 19 to 23). The arity 2 passed to super matches the
     * two-argument invoke.
     */
    constructor(caseId: Int, capture: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = caseId
        this.capture = capture
    }

    /**
     * Builds an instance that holds both inputs. Putting caseId last tells this overload apart
     * from the capture-only one by parameter order.
     */
    constructor(receiver: Any?, capture: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.capture = capture
    }

    /**
     * Used only for case 2. It also copies a label, which case 2 never reads as a resume state and
     * only hands on to LoadCasinoTournamentsBlock.
     */
    constructor(
        receiver: CasinoTournamentsViewModel,
        capture: CasinoTournamentsUI,
        label: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.caseId = 2
        this.receiver = receiver
        this.capture = capture
        // Here label holds an argument and not a resume point. Case 2 never suspends, so nothing
        // reads it as a state.
        this.label = label
    }

    /**
     * Returns a new instance of the same case bound to the given completion, so each run has its
     * own label and fields. The current instance serves only as a template and is not run itself.
     * The casts check each input against the type its body expects before anything runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // This cast is unchecked because generic types are erased at runtime. The constructors
        // need Continuation<Any?>, and no type check happens at this point.
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        when (caseId) {
            0 -> {
                // Cases 0, 6, 7 and 8 take their receiver from the invoke argument, not from this
                // template.
                val lambda = DispatchingSuspendLambda(0, capture as SessionSettingsHolder, continuation)
                lambda.receiver = value
                return lambda
            }
            // Case 1 carries two LoadingState objects, and its body clears both after its delay.
            1 -> return DispatchingSuspendLambda(receiver as LoadingState, capture as LoadingState, continuation, 1)
            // The template's label is passed through, so the new instance forwards the same number
            // to the tournaments block.
            2 -> return DispatchingSuspendLambda(
                receiver as CasinoTournamentsViewModel,
                capture as CasinoTournamentsUI,
                label,
                continuation,
            )
            3 -> return DispatchingSuspendLambda(receiver as CasinoRepository, capture as CasinoPageModel, continuation, 3)
            4 -> return DispatchingSuspendLambda(receiver as EventEmitter, capture as PressEvent, continuation, 4)
            5 -> return DispatchingSuspendLambda(receiver as EventEmitter, capture as ReleaseEvent, continuation, 5)
            6 -> {
                val lambda = DispatchingSuspendLambda(6, capture as CasinoMainViewModel, continuation)
                lambda.receiver = value
                return lambda
            }
            7 -> {
                val lambda = DispatchingSuspendLambda(7, capture as PointerInputHandler, continuation)
                lambda.receiver = value
                return lambda
            }
            8 -> {
                val lambda = DispatchingSuspendLambda(8, capture as PointerInputState, continuation)
                lambda.receiver = value
                return lambda
            }
            // Case 9 and the other capture-only cases ignore value, because their bodies use no
            // scope object.
            9 -> return DispatchingSuspendLambda(9, capture as PellaDexStateHolder, continuation)
            10 -> return DispatchingSuspendLambda(receiver as SelectionUI, capture as BetSlipViewModel, continuation, 10)
            11 -> return DispatchingSuspendLambda(receiver as String, capture as BetSlipViewModel, continuation, 11)
            12 -> return DispatchingSuspendLambda(12, capture as ProfileViewModelState, continuation)
            13 -> return DispatchingSuspendLambda(receiver as CasinoNavigationViewModel, capture as String, continuation, 13)
            14 -> return DispatchingSuspendLambda(14, capture as CasinoPageViewModel, continuation)
            15 -> return DispatchingSuspendLambda(receiver as CasinoPageViewModel, capture as String, continuation, 15)
            16 -> return DispatchingSuspendLambda(receiver as CasinoPagesViewModel, capture as PageError, continuation, 16)
            17 -> return DispatchingSuspendLambda(receiver as StartCheckInFlowModel, capture as CheckInViewModel, continuation, 17)
            18 -> return DispatchingSuspendLambda(receiver as CheckInViewModel, capture as CheckInUpdateValue, continuation, 18)
            19 -> return DispatchingSuspendLambda(19, capture as DataViewModel, continuation)
            20 -> return DispatchingSuspendLambda(20, capture as ContentViewModel, continuation)
            21 -> return DispatchingSuspendLambda(21, capture as HomeViewModelState, continuation)
            22 -> return DispatchingSuspendLambda(22, capture as HomeViewModelState, continuation)
            23 -> return DispatchingSuspendLambda(23, capture as SportsViewModelState, continuation)
            24 -> return DispatchingSuspendLambda(receiver as LeftMenuViewModel, capture as String, continuation, 24)
            25 -> return DispatchingSuspendLambda(receiver as LeftMenuViewModel, capture as LeftMenuEvent, continuation, 25)
            26 -> return DispatchingSuspendLambda(receiver as NotificationsViewModel, capture as NotificationsUI, continuation, 26)
            27 -> return DispatchingSuspendLambda(receiver as PaysafeViewModel, capture as DeleteAllSecureCardValue, continuation, 27)
            28 -> return DispatchingSuspendLambda(receiver as PaysafeViewModel, capture as DeleteMonriCardRequest, continuation, 28)
            else -> return DispatchingSuspendLambda(receiver as PaysafeViewModel, capture as DeleteVivaSecureCardValue, continuation, 29)
        }
    }

    /**
     * This is the entry point for a coroutine builder. It builds the bound instance through create
     * and runs it at once with a Unit result. It returns the body's result, or COROUTINE_SUSPENDED
     * if the body paused.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (caseId) {
            // The value is cast before create, so a wrong argument type fails here. Case 0 needs a
            // JSONObject, cases 6 to 8 need a PointerScope, and every other case needs a
            // CoroutineScope.
            0 -> return (create(value as JSONObject, completion as Continuation<*>) as DispatchingSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            // Case 2 discards what invokeSuspend returns and always yields Unit. Its body only
            // launches work and never returns COROUTINE_SUSPENDED.
            2 -> {
                val lambda = create(value as CoroutineScope, completion as Continuation<*>) as DispatchingSuspendLambda
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
            // The pointer cases run with a PointerScope as their receiver, and their bodies hand
            // it to gesture handling.
            6, 7, 8 -> return (create(value as PointerScope, completion as Continuation<*>) as DispatchingSuspendLambda)
                .invokeSuspend(Result.success(Unit))
            else -> return (create(value as CoroutineScope, completion as Continuation<*>) as DispatchingSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs or resumes the selected body. On the first run the result is Unit. On a resume it holds
     * the outcome of the last suspending call, and getOrThrow rethrows a failure so the body
     * aborts with it. Each body returns Unit when done or COROUTINE_SUSPENDED to pause, and label
     * records which step to resume from.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        // After a suspension this holds the suspended call's return value. Cases 9, 12, 13, 14, 18
        // to 23 and 27 to 29 read it in their resume path.
        val resumed = result.getOrThrow()
        // Every body that completes returns this Unit.
        val value: Any = Unit
        when (caseId) {
            // Parses settings from a JSON object and stores them through the holder's settings
            // store, stamped with the current time.
            0 -> {
                val capt = capture as SessionSettingsHolder
                val suspended = COROUTINE_SUSPENDED
                // Label 0 is the first run. Label 1 means the store update has finished and only
                // the Unit return is left.
                if (label == 0) {
                    val json = receiver as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $json")

                    // Each setting stays null when its key is absent, so the stored value carries
                    // only what the payload supplied.
                    var sessionsEnabled: Boolean? = null
                    var sampleRate: Double? = null
                    var sessionTimeout: Int? = null
                    var cacheDuration: Int? = null

                    // Settings are read only from an app_quality object. For example,
                    // {"app_quality":{"sampling_rate":0.5}} gives a sample rate of 0.5, leaves the
                    // other three null, and then the cache duration falls back to its default.
                    if (json.has("app_quality")) {
                        val appQuality = json.get("app_quality") as JSONObject
                        // Only JSONException is caught. Fields parsed before the failing key keep
                        // their values, and the later ones stay null.
                        try {
                            if (appQuality.has("sessions_enabled")) {
                                sessionsEnabled = appQuality.get("sessions_enabled") as Boolean
                            }
                            if (appQuality.has("sampling_rate")) {
                                sampleRate = appQuality.get("sampling_rate") as Double
                            }
                            if (appQuality.has("session_timeout_seconds")) {
                                sessionTimeout = appQuality.get("session_timeout_seconds") as Int
                            }
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int
                            }
                        } catch (e: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    // cacheDuration falls back to SessionSettingsHolder.defaultCacheDuration when
                    // it is missing, while the other three stay nullable. The last field is the
                    // fetch time, taken from the holder's time provider.
                    val details = SettingsValue(
                        sessionsEnabled,
                        sampleRate,
                        sessionTimeout,
                        cacheDuration ?: SessionSettingsHolder.defaultCacheDuration,
                        (capt.timeProvider as TimeProvider).now().timestamp,
                    )
                    // label is set before the suspending call, so a resume lands in the label 1
                    // path and does not repeat the update.
                    label = 1
                    // If the update suspends, this instance is the continuation and will be
                    // resumed with label 1.
                    if (capt.settingsStore.update(details, this) == suspended) {
                        return suspended
                    }
                } else if (label != 1) {
                    // Any label other than 0 or 1 means invokeSuspend was called without a
                    // matching invoke.
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            // Waits three seconds, then sets both LoadingState objects to false.
            1 -> {
                val capt = capture as LoadingState
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    label = 1
                    // The delay runs with this instance as its continuation. If it suspends, the
                    // resume re-enters with label 1 and goes straight to the clearing below.
                    if (suspend { delay(3000L) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                (receiver as LoadingState).setValue(false)
                capt.setValue(false)
                return value
            }
            // Starts tournament loading on the view model's scope with the IO dispatcher and
            // returns without waiting. The launched job is tied to the view model's scope, not to
            // this lambda.
            2 -> {
                val casino = receiver as CasinoTournamentsViewModel
                // currentId is read at launch time and passed to the block together with the
                // tournament id.
                val currentId = CasinoTournamentsViewModel.currentId()
                val id = (capture as CasinoTournamentsUI).id
                casino.viewModelScope.launch(
                    Dispatchers.IO,
                    block = LoadCasinoTournamentsBlock(casino, currentId, label, id, null),
                )
                return value
            }
            // Loads the casino page for the captured model's id through the repository. The load's
            // result is not used, so the body finishes with Unit either way.
            3 -> {
                if (label == 0) {
                    val repository = receiver as CasinoRepository
                    val id = (capture as CasinoPageModel).casinoPageId
                    // Setting label to 1 first makes a resume skip the load and return Unit.
                    label = 1
                    if (CasinoRepository.loadPage(repository, id, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Emits the captured press event through the emitter. Once the emit returns or
            // resumes, the body finishes.
            4 -> {
                if (label == 0) {
                    val emitter = receiver as EventEmitter
                    label = 1
                    if (emitter.emit(capture as PressEvent, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Same as case 4, but it emits the captured release event.
            5 -> {
                if (label == 0) {
                    val emitter = receiver as EventEmitter
                    label = 1
                    if (emitter.emit(capture as ReleaseEvent, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Hands the pointer scope to the main view model's pointer handling and finishes when
            // that call returns.
            6 -> {
                if (label == 0) {
                    label = 1
                    if ((capture as CasinoMainViewModel).handlePointerInput(receiver as PointerScope, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Runs gesture handling on the scope with a block built around the captured handler.
            // The body ends when runGestures returns.
            7 -> {
                if (label == 0) {
                    val scope = receiver as PointerScope
                    val handler = capture as PointerInputHandler
                    val flowProvider = PointerInputBlock(2, handler, null)
                    label = 1
                    if (PointerGestures.runGestures(scope, flowProvider, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Wraps the captured state in a PointerInputCallback, wraps that in a block, and runs
            // gesture handling on the scope with it.
            8 -> {
                if (label == 0) {
                    val scope = receiver as PointerScope
                    val state = capture as PointerInputState
                    val callback = PointerInputCallback(state, 0)
                    val flowProvider = PointerInputBlock(3, callback, null)
                    label = 1
                    val obj = PointerGestures.runGestures(scope, flowProvider, this)
                    if (obj == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Loads data with the holder's loader and posts the result into the holder's LiveData
            // through ResultPosting.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val target: MutableLiveData<Any?>
                val res: Any?
                if (label == 0) {
                    val holder = capture as PellaDexStateHolder
                    target = holder.pellaDexData
                    val loader = holder.pellaDexLoader
                    // The target is stored in receiver because locals do not survive a suspension,
                    // and the resume branch reads it back.
                    receiver = target
                    label = 1
                    res = loader.load(this)
                    if (res == suspended) {
                        return suspended
                    }
                } else {
                    // On resume, any label other than 0 is treated as the end of the load.
                    @Suppress("UNCHECKED_CAST")
                    target = receiver as MutableLiveData<Any?>
                    res = resumed
                }
                // This is reached both after a load that returns at once and after a resume, so
                // the post happens once per run.
                ResultPosting.post(res as ResultState, target)
                return value
            }
            // Toggles a selection. If its id is already in PellaDexSelections.selectionIds, a
            // custom request is queued and a refresh runs. Otherwise the selection is removed from
            // the current set.
            10 -> {
                val vm = capture as BetSlipViewModel
                val selection = receiver as SelectionUI
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    if (PellaDexSelections.selectionIds.contains(selection.id)) {
                        val bbSelection = AddCustomPellaDexModel(selection)
                        val repo = vm.addToPellaDex
                        // Label 2 marks the add path and label 1 the remove path, and both finish
                        // with Unit on resume.
                        label = 2
                        val bbRepo = repo.repository
                        val mSelection = bbSelection.selectionUI
                        // Copies the selection's fields into the request in the constructor's
                        // order.
                        val requestDto = PellaDexRequest(
                            mSelection.id, mSelection.selectionId, mSelection.eventId, mSelection.gameId,
                            mSelection.gameTemplateId, mSelection.betRadarMarketId, mSelection.betRadarSpecifier,
                            mSelection.betRadarOutcomeId, mSelection.gameName, mSelection.name, mSelection.ou, mSelection.handicap
                        )
                        val remoteDataSource = bbRepo.localSource
                        // The request is appended and saved before the refresh starts, so a
                        // refresh that throws leaves the saved request in place.
                        remoteDataSource.requests.add(requestDto)
                        remoteDataSource.save()
                        if (repo.refresher.refresh(this) == suspended) {
                            return suspended
                        }
                    } else {
                        val pelladexStore = vm.removeFromPellaDex
                        val selectionId = selection.id
                        label = 1
                        if (pelladexStore.remove(RemoveFromCurrentPellaDexValue(selectionId), this) == suspended) {
                            return suspended
                        }
                    }
                } else if (label != 1) {
                    // Label 2 can only come from the add path, which has nothing left to do after
                    // the refresh.
                    if (label == 2) {
                        return value
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            // Removes the id from the shared selection set, then removes it from the current set
            // through the view model's store.
            11 -> {
                val selectionId = receiver as String
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    val selectionIds = PellaDexSelections.selectionIds
                    // The contains check skips the local removal for unknown ids, but the store
                    // removal below runs in every case.
                    if (selectionIds.contains(selectionId)) {
                        selectionIds.remove(selectionId)
                    }
                    val pelladexStore = (capture as BetSlipViewModel).removeFromPellaDex
                    label = 1
                    if (pelladexStore.remove(RemoveFromCurrentPellaDexValue(selectionId), this) == suspended) {
                        return suspended
                    }
                }
                return value
            }
            // Uses the same load-then-post pattern as case 9, with the profile loader and the
            // profile LiveData.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val target: MutableLiveData<Any?>
                val res: Any?
                if (label == 0) {
                    val vm = capture as ProfileViewModelState
                    target = vm.profileData
                    val repo = vm.profileLoader
                    receiver = target
                    label = 1
                    res = repo.load(this)
                    if (res == suspended) {
                        return suspended
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    target = receiver as MutableLiveData<Any?>
                    res = resumed
                }
                ResultPosting.post(res as ResultState, target)
                return value
            }
            // Fetches a flow of navigations for the captured key, then collects it with a
            // NavigationCollector bound to the view model.
            13 -> {
                val vm = receiver as CasinoNavigationViewModel
                val suspended = COROUTINE_SUSPENDED
                val res: Any?
                if (label == 0) {
                    val navigations = GetCasinoNavigations(capture as String)
                    label = 1
                    res = vm.navigationRepository.getNavigations(navigations, this)
                    if (res == suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    res = resumed
                } else if (label == 2) {
                    return value
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val flow = res as Flow<*>
                // Label 2 is set before collecting, so a resume after collection ends returns at
                // once.
                label = 2
                // Collection runs with this instance as its continuation. A flow that never
                // completes keeps the body suspended for as long as it runs.
                if (suspend { flow.collect(NavigationCollector(vm, 6)) }.startCoroutineUninterceptedOrReturn(this) != suspended) {
                    return value
                }
                return suspended
            }
            // Uses the same load-then-post pattern as case 9, with the page repository and
            // pageData.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val target: MutableLiveData<Any?>
                val res: Any?
                if (label == 0) {
                    val vm = capture as CasinoPageViewModel
                    target = vm.pageData
                    val repo = vm.casinoRepository
                    receiver = target
                    label = 1
                    res = repo.load(this)
                    if (res == suspended) {
                        return suspended
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    target = receiver as MutableLiveData<Any?>
                    res = resumed
                }
                ResultPosting.post(res as ResultState, target)
                return value
            }
            // Marks the promotion with the captured id as expanded through the navigation
            // repository.
            15 -> {
                if (label == 0) {
                    val repo = (receiver as CasinoPageViewModel).casinoNavigationRepository
                    val id = capture as String
                    label = 1
                    if (repo.setPromotionExpanded(SetCasinoPromotionProgressReportToExpandValue(id), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Publishes the captured page error into the pages view model's state.
            16 -> {
                val utils = capture as PageError
                val vm = receiver as CasinoPagesViewModel
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    try {
                        // Sets the state directly first. LiveData.setValue throws when called off
                        // the main thread, and the catch handles that case.
                        vm.pageState.setValue(utils)
                    } catch (ignored: Exception) {
                        // Setting the value failed here; retry on the main dispatcher.
                        label = 1
                        // The retry runs a task built from the view model and the error under
                        // Dispatchers.Main, and label 1 lets a resume return Unit.
                        if (suspend {
                                withContext(Dispatchers.Main, CasinoTaskContinuation(vm, utils, null, 16))
                            }.startCoroutineUninterceptedOrReturn(this) == suspended
                        ) {
                            return suspended
                        }
                    }
                }
                return value
            }
            // Starts the check-in flow through the view model's starter.
            17 -> {
                val flow = receiver as StartCheckInFlowModel
                val vm = capture as CheckInViewModel
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    // The listener is attached before startCheckIn is called, so it is already in
                    // place when the flow starts.
                    flow.setListener(ActionHandler(vm, 8))
                    label = 1
                    if (vm.checkInStarter.startCheckIn(flow, this) == suspended) {
                        return suspended
                    }
                }
                return value
            }
            // Updates the check-in with the captured value and posts the result into
            // checkInResult. Label 1 is the only valid resume state.
            18 -> {
                val vm = receiver as CheckInViewModel
                val suspended = COROUTINE_SUSPENDED
                val res: Any?
                if (label == 0) {
                    val repo = vm.checkInUpdater
                    val value2 = capture as CheckInUpdateValue
                    label = 1
                    res = repo.updateCheckIn(value2, this)
                    if (res == suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    res = resumed
                }
                ResultPosting.post(res as ResultState, vm.checkInResult)
                return value
            }
            // Loads like case 9 but publishes the raw result with postValue instead of
            // ResultPosting.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val target: MutableLiveData<Any?>
                val res: Any?
                if (label == 0) {
                    val vm = capture as DataViewModel
                    target = vm.data
                    val repo = vm.dataLoader
                    receiver = target
                    label = 1
                    res = repo.load(this)
                    if (res == suspended) {
                        return suspended
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    target = receiver as MutableLiveData<Any?>
                    res = resumed
                }
                // postValue hands the update to the main thread, so this works whichever
                // dispatcher the body runs on.
                target.postValue(res)
                return value
            }
            // Uses the same load-then-post pattern as case 9, with the content loader and
            // contentData.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                val target: MutableLiveData<Any?>
                val res: Any?
                if (label == 0) {
                    val vm = capture as ContentViewModel
                    target = vm.contentData
                    val repo = vm.contentLoader
                    receiver = target
                    label = 1
                    res = repo.load(this)
                    if (res == suspended) {
                        return suspended
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    target = receiver as MutableLiveData<Any?>
                    res = resumed
                }
                ResultPosting.post(res as ResultState, target)
                return value
            }
            // Uses the same load-then-post pattern as case 9, with the home view model's primary
            // loader and primaryData.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val target: MutableLiveData<Any?>
                val res: Any?
                if (label == 0) {
                    val vm = capture as HomeViewModelState
                    target = vm.primaryData
                    val repo = vm.primaryLoader
                    receiver = target
                    label = 1
                    res = repo.load(this)
                    if (res == suspended) {
                        return suspended
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    target = receiver as MutableLiveData<Any?>
                    res = resumed
                }
                ResultPosting.post(res as ResultState, target)
                return value
            }
            // Loads the secondary data, waits 1300 ms, then posts it into secondaryData.
            22 -> {
                val vm = capture as HomeViewModelState
                val suspended = COROUTINE_SUSPENDED
                val res: Any?
                if (label == 0) {
                    val repo = vm.secondaryLoader
                    label = 1
                    res = repo.load(this)
                    if (res == suspended) {
                        return suspended
                    }
                } else if (label == 1) {
                    res = resumed
                } else {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // This is the resume after the delay. The result comes back from receiver, not
                    // from resumed, because the delay yields Unit.
                    ResultPosting.post(receiver as ResultState, vm.secondaryData)
                    return value
                }
                // The result is saved in receiver before the delay, so it survives if the delay
                // suspends.
                receiver = res as ResultState
                label = 2
                if (suspend { delay(1300L) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                    return suspended
                }
                ResultPosting.post(res, vm.secondaryData)
                return value
            }
            // Uses the same load-then-post pattern as case 9, with the sports view model's loader
            // and sportsData.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val target: MutableLiveData<Any?>
                val res: Any?
                if (label == 0) {
                    val vm = capture as SportsViewModelState
                    target = vm.sportsData
                    val repo = vm.contentLoader
                    receiver = target
                    label = 1
                    res = repo.load(this)
                    if (res == suspended) {
                        return suspended
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    target = receiver as MutableLiveData<Any?>
                    res = resumed
                }
                ResultPosting.post(res as ResultState, target)
                return value
            }
            // Changes the visibility of the left menu item with the captured id through the view
            // model's use case.
            24 -> {
                if (label == 0) {
                    val repo = (receiver as LeftMenuViewModel).visibilityUseCase
                    val id = capture as String
                    label = 1
                    if (repo.changeVisibility(ChangeItemVisiblityValue(id), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Passes the captured menu event to the view model's event handler.
            25 -> {
                if (label == 0) {
                    val repo = (receiver as LeftMenuViewModel).menuEventHandler
                    label = 1
                    if (repo.handle(capture as LeftMenuEvent, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Passes the captured notification to the notifications use case.
            26 -> {
                if (label == 0) {
                    val repo = (receiver as NotificationsViewModel).notificationsUseCase
                    label = 1
                    if (repo.handle(capture as NotificationsUI, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return value
            }
            // Calls the API to delete all secure cards, then posts the response into
            // deleteAllCardsResult.
            27 -> {
                val vm = receiver as PaysafeViewModel
                val suspended = COROUTINE_SUSPENDED
                val res: Any?
                if (label == 0) {
                    val store = vm.deleteAllCardsUseCase
                    val value2 = capture as DeleteAllSecureCardValue
                    label = 1

                    val repo = store.repository
                    // The reference id is sent on its own, while the provider, account and method
                    // ids go into the request object.
                    val resp = repo.api.deleteAllSecureCards(
                        value2.referenceId,
                        DeleteAllSecureCardRequest(value2.paymentProviderId, value2.paymentAccountId, value2.paymentMethodId),
                        this,
                    )
                    res = resp
                    if (resp == suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    res = resumed
                }
                ResultPosting.post(res as ResultState, vm.deleteAllCardsResult)
                return value
            }
            // Calls the API to delete the card described by the captured request, then posts the
            // response into deleteMonriCardResult.
            28 -> {
                val vm = receiver as PaysafeViewModel
                val suspended = COROUTINE_SUSPENDED
                val res: Any?
                if (label == 0) {
                    val store = vm.deleteMonriCardUseCase
                    val value2 = capture as DeleteMonriCardRequest
                    label = 1
                    val resp = store.repository.api.deleteMonriCard(value2, this)
                    res = resp
                    if (resp == suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    res = resumed
                }
                ResultPosting.post(res as ResultState, vm.deleteMonriCardResult)
                return value
            }
            else -> {
                // This default branch is reached for case 29. It deletes a saved card at a URL
                // built from the payment method's parameters and posts the outcome into
                // deleteVivaCardResult.
                val vm = receiver as PaysafeViewModel
                val suspended = COROUTINE_SUSPENDED
                val res: Any?
                if (label == 0) {
                    val repo = vm.deleteVivaCardUseCase
                    val value2 = capture as DeleteVivaSecureCardValue
                    label = 1
                    val params = value2.paymentMethodUI.paymentClientParameters
                    // A null parameter map and a missing savedCardBaseUrl key both lead to the
                    // error path.
                    val baseUrl = params?.get("savedCardBaseUrl")
                    // Without a base URL no request is made, and an ErrorValue with a translated
                    // message is posted instead. For example, base "b" and id "42" give the URL
                    // "b/42".
                    res = if (baseUrl == null) {
                        ErrorValue(MessageError(Translations.get("viva_please_contact_customer_support_delete")))
                    } else {
                        val repoCall = repo.repository
                        val url = "$baseUrl/${value2.id}"
                        repoCall.api.deleteVivaCard(url, this)
                    }
                    // An ErrorValue is never COROUTINE_SUSPENDED, so the missing-URL case goes
                    // straight on to the post.
                    if (res === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    res = resumed
                }
                // Both the error value and the API response are posted through ResultPosting.
                ResultPosting.post(res as ResultState, vm.deleteVivaCardResult)
                return value
            }
        }
    }
}
