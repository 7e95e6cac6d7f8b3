/*
 * Runs one of ten suspend blocks chosen by caseIndex: a text-input session, caret bring-into-view,
 * tap handling, an IME session, recomposer startup, payment validation, password change, dragging
 * and image loading. The values each block captured are kept in five untyped slots. invoke calls
 * create to clone the lambda with the caller's completion, and the clone may store the receiver in
 * first or second before invokeSuspend runs it with Unit. Each branch is a two-step state machine:
 * with label 0 it does its setup, sets label to 1 and makes one suspending call, and a resume with
 * label 1 checks the result and finishes. Values needed after the resume are written back into the
 * slots before suspending.
 */
package app.coroutine

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.callbacks.DragHandler
import app.casino.coroutines.NothingValueException
import app.casino.coroutines.ScopeBuilders
import app.collections.ImmutableSet
import app.collections.internal.EndMarker
import app.collections.ordered.Links
import app.collections.ordered.OrderedSet
import app.coroutines.internal.SuspendLambdaBase
import app.flags.InputFeatureFlags
import app.flow.collectors.TextValueCollector
import app.functions.SuspendCallback
import app.geometry.Bounds
import app.gestures.DragDirection
import app.gestures.DragScope
import app.gestures.DragSession
import app.gestures.DraggableNode
import app.gestures.PressGestureScope
import app.gestures.TapGestureDefaults
import app.gestures.TapGestureLambda
import app.imaging.ImageSession
import app.imaging.model.ImageOptions
import app.imaging.model.ImageRequest
import app.imaging.target.ImageTarget
import app.imaging.task.ImageLoadTask
import app.ime.EditorConfig
import app.ime.EditorInfoConfigurer
import app.ime.InputMethodBridge
import app.ime.InputSessionHolder
import app.ime.PlatformInputSession
import app.input.EditValue
import app.input.ImeOptionsSpec
import app.input.InputServiceHandle
import app.input.PositionMapping
import app.interaction.InteractionSourceRef
import app.listeners.DragEndListener
import app.livedata.LiveDataUtils
import app.observer.ApplyObserver
import app.platform.TextInputHost
import app.pointer.PointerScope
import app.recomposer.RecomposeLoopLambda
import app.relocation.BringIntoViewHandle
import result.ReportResult as Resource
import app.result.ResultUtils
import app.runtime.FrameClock
import app.runtime.ManagedComposition
import app.runtime.RecomposeBlock
import app.runtime.RecompositionRunner
import app.runtime.RunnerInfo
import app.runtime.RunnerState
import app.runtime.SnapshotFlows
import app.runtime.StateHolder
import app.snapshot.Snapshots
import app.state.LoadingState
import app.tasks.SessionTask
import app.ui.values.ValueReader
import app.viewmodel2.PaysafeViewModel
import app.viewmodel2.ProfileViewModel
import be.evvaria.meridianbet.core.api.dto.request.InputParameters
import be.evvaria.meridianbet.core.modelui.BetShopUI
import be.evvaria.meridianbet.core.usecase.model.ChangePasswordValue
import be.evvaria.meridianbet.core.usecase.model.ValidatePaymentMethodValue
import com.google.android.gms.internal.measurement.m4_2
import com.sumsub.sns.internal.features.presentation.esign.e_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Coroutine body shared by several suspend blocks; [caseIndex] selects the block that runs
 * and the five slots hold the values it captured.
 */
class StatefulCoroutineLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Step of the per-case state machine: 0 means the block has not started and 1 means it is
     * waiting on its single suspending call; a resume with any other value throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in both create and invokeSuspend; values 0 through 8 have their own
     * branches, and create turns any other value into 9, which invokeSuspend handles as the
     * image-load block.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Slot meanings differ per case, for example the RecompositionRunner in case 4 or the
     * DraggableNode in case 7. third, fourth and fifth are fixed at construction, while first and
     * second are var so that create can store the receiver and cases 4, 5 and 6 can keep values
     * there across the suspension.
     */
    @JvmField
    val third: Any?

    @JvmField
    var second: Any? = null

    /**
     * Case 3 keeps its InputSessionHolder here, and its currentSession is cleared on every exit
     * after being set; case 7 reads the same slot as the DragDirection.
     */
    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Builds case 2; first stays null until create stores the receiver, which invokeSuspend reads
     * as the PointerScope.
     */
    constructor(
        scope: CoroutineScope,
        firstState: StateHolder,
        interactionSource: InteractionSourceRef,
        secondState: StateHolder,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseIndex = 2
        third = scope
        second = firstState
        fourth = interactionSource
        fifth = secondState
    }

    /**
     * Builds case 1; all five slots are filled here, so create rebuilds from them and discards the
     * receiver.
     */
    constructor(
        requester: BringIntoViewHandle,
        editValue: EditValue,
        controller: TextFieldController,
        layoutHolder: LayoutResultHolder,
        mapping: PositionMapping,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseIndex = 1
        second = requester
        third = editValue
        first = controller
        fourth = layoutHolder
        fifth = mapping
    }

    /**
     * Fills all five slots with the given caseIndex; create uses it for case 0 and for the default
     * image-load case, passing 9 for the latter.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Leaves first null and is used for cases 3, 5, 6 and 7; create then stores the receiver in
     * first for cases 3 and 7, while cases 5 and 6 later use first to hold their LiveData across
     * the suspension.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Builds case 4 with second left empty; create stores the receiver there, and invokeSuspend
     * casts it to CoroutineScope to take the Job that the runner is bound to.
     */
    constructor(
        runner: RecompositionRunner,
        block: RecomposeBlock,
        frameClock: FrameClock,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseIndex = 4
        third = runner
        fourth = block
        fifth = frameClock
    }

    /**
     * Builds case 8, which case 2 creates as its nested tap-detection block; create puts the
     * receiver in first, and it is read as a CoroutineScope.
     */
    constructor(
        pointerScope: PointerScope,
        onPress: SuspendCallback,
        onTap: (Any?) -> Any?,
        pressScope: PressGestureScope,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        caseIndex = 8
        second = pointerScope
        third = onPress
        fourth = onTap
        fifth = pressScope
    }

    /**
     * Returns a fresh copy bound to completion, so each run has its own label and slots. The value
     * argument is the receiver: cases 2, 3, 7 and 8 keep it in first, case 4 keeps it in second,
     * and cases 0, 1, 5, 6 and the default discard it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (caseIndex) {
            0 -> return StatefulCoroutineLambda(first, second, third, fourth, fifth, completion, 0)
            1 -> return StatefulCoroutineLambda(
                second as BringIntoViewHandle,
                third as EditValue,
                first as TextFieldController,
                fourth as LayoutResultHolder,
                fifth as PositionMapping,
                completion
            )

            2 -> {
                val lambda = StatefulCoroutineLambda(
                    third as CoroutineScope,
                    second as StateHolder,
                    fourth as InteractionSourceRef,
                    fifth as StateHolder,
                    completion
                )
                lambda.first = value
                return lambda
            }

            3 -> {
                val lambda = StatefulCoroutineLambda(second, third, fourth, fifth, completion, 3)
                lambda.first = value
                return lambda
            }

            4 -> {
                val lambda = StatefulCoroutineLambda(
                    third as RecompositionRunner,
                    fourth as RecomposeBlock,
                    fifth as FrameClock,
                    completion
                )
                // Case 4 keeps the receiver in second, leaving first free; first is written with
                // the observer handle before the loop suspends.
                lambda.second = value
                return lambda
            }

            5 -> return StatefulCoroutineLambda(second, third, fourth, fifth, completion, 5)
            6 -> return StatefulCoroutineLambda(second, third, fourth, fifth, completion, 6)
            7 -> {
                val lambda = StatefulCoroutineLambda(second, third, fourth, fifth, completion, 7)
                lambda.first = value
                return lambda
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = StatefulCoroutineLambda(
                    second as PointerScope,
                    third as SuspendCallback,
                    fourth as (Any?) -> Any?,
                    fifth as PressGestureScope,
                    completion
                )
                lambda.first = value
                return lambda
            }

            else -> return StatefulCoroutineLambda(first, second, third, fourth, fifth, completion, 9)
        }
    }

    /**
     * Never runs this instance directly: it clones through create with the caller's continuation
     * and starts the clone with Unit as its first result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (caseIndex) {
            // Case 3's label-0 path only returns COROUTINE_SUSPENDED or throws, so reporting
            // suspension here gives the same value as the discarded return.
            3 -> {
                (create(value, completion as Continuation<*>) as StatefulCoroutineLambda).invokeSuspend(Unit)
                return COROUTINE_SUSPENDED
            }

            else -> return (create(value, completion as Continuation<*>) as StatefulCoroutineLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Every branch calls ResultUtils.throwOnFailure on result in both label paths before doing its
     * work, so a failure passed in at start or on resume is thrown first.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            // Case 0 collects a snapshot flow of the state in second into a TextValueCollector,
            // and ends the controller's text-input session exactly once however the collection
            // ends: on a failure in either label path and after a normal finish.
            0 -> {
                val controller = first as TextFieldController
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Resumed after collect suspended: a failed result ends the session before
                    // being rethrown, and a normal one falls through to the single endSession call
                    // at the end of the branch.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        TextInputSupport.endSession(controller)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val flow = SnapshotFlows.snapshotFlow(ValueReader(3, second as StateHolder))
                        val collector = TextValueCollector(
                            controller,
                            third as InputServiceHandle,
                            fourth as LoadingState,
                            fifth as ImeOptionsSpec,
                            1
                        )
                        // label is set before the suspending call because a resume re-enters
                        // invokeSuspend and uses label to pick the resume branch; every case below
                        // follows the same order.
                        label = 1
                        // If collect completes without suspending, control falls through to the
                        // final endSession and Unit.
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        TextInputSupport.endSession(controller)
                        throw e
                    }
                }
                TextInputSupport.endSession(controller)
                return Unit
            }

            // Case 1 computes a caret rectangle at the end of the selection and asks the requester
            // to scroll it into view, suspending until bringIntoView finishes.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val requester = second as BringIntoViewHandle
                    val editValue = third as EditValue
                    val layoutSpec = (first as TextFieldController).layoutSpec
                    val layout = (fourth as LayoutResultHolder).value
                    val mapping = fifth as PositionMapping
                    label = 1
                    // selection.max is an offset in the untransformed text, so it is mapped into
                    // the transformed text that the layout measured.
                    val offset = mapping.toTransformed(editValue.selection.max)
                    val rect: Bounds
                    // Example: with transformed text of length 5, offset 3 uses cursorRect(3),
                    // offset 5 (just past the end) uses cursorRect(4), and offset 0 on empty text
                    // takes the fallback box.
                    if (offset < layout.layoutInput.text.content.length) {
                        rect = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        rect = layout.cursorRect(offset - 1)
                    } else {
                        // Fallback caret box with the default line height of the text style
                        val size = TextMeasureUtils.defaultSize(
                            layoutSpec.style,
                            layoutSpec.density,
                            layoutSpec.fontResolver
                        )
                        // Only the low 32 bits of the packed size are kept and read as the box
                        // height; the box sits at the origin and is one unit wide.
                        rect = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (requester.bringIntoView(rect, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Case 2 builds the handlers for a tap gesture and runs a nested case-8 lambda through
            // ScopeBuilders.runInScope, passing this coroutine as its continuation.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pointerScope = first as PointerScope
                    val tapHandler = TapHandlerLambda(
                        third as CoroutineScope,
                        second as StateHolder,
                        fourth as InteractionSourceRef,
                        null
                    )
                    val stateLambda = StateLambda(2, fifth as StateHolder)
                    label = 1
                    val noopPress = TapGestureDefaults.noopPress
                    val pressScope = PressGestureScope(pointerScope)
                    // In the nested case-8 block, tapHandler fills the onPress slot, stateLambda
                    // the onTap slot, and a new PressGestureScope wraps the same pointer scope.
                    if (ScopeBuilders.runInScope(
                            StatefulCoroutineLambda(pointerScope, tapHandler, stateLambda, pressScope, null),
                            this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }

            // Case 3 opens a platform input session on the host view, hands it to the optional
            // callback and to the holder, then passes it to host.startInput.
            3 -> {
                val holder = fourth as InputSessionHolder
                val host = second as TextInputHost
                val suspended = COROUTINE_SUSPENDED
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val hostView: View = host.hostView
                    val bridge = InputMethodBridge(hostView)
                    val session = PlatformInputSession(
                        host.hostView,
                        EditorInfoConfigurer(fifth as EditorConfig),
                        bridge
                    )
                    // The SessionTask is launched in the receiver scope only when the feature flag
                    // is on, and it gets the same holder and bridge that the session uses.
                    if (InputFeatureFlags.isEnabled) {
                        scope.launch(block = SessionTask(holder, bridge, null, 28))
                    }
                    // third may be null, in which case no callback runs; when present, it sees the
                    // session before holder.currentSession is set.
                    @Suppress("UNCHECKED_CAST")
                    val onSessionCreated = third as ((Any?) -> Any?)?
                    onSessionCreated?.invoke(session)
                    // The holder is set before startInput, and both catch blocks of this case
                    // reset it to null when startInput or the resume throws.
                    holder.currentSession = session
                    try {
                        label = 1
                        // The return value of startInput is not examined: once the call returns,
                        // this branch reports suspension, and if it throws, the session is cleared
                        // before rethrowing.
                        host.startInput(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        holder.currentSession = null
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Every resume ends in an exception: a failed result rethrows its cause, a
                    // successful one throws NothingValueException, and in both cases
                    // holder.currentSession is cleared first.
                    try {
                        ResultUtils.throwOnFailure(result)
                        throw NothingValueException(0)
                    } catch (e: Throwable) {
                        holder.currentSession = null
                        throw e
                    }
                }
            }

            // Case 4 binds this coroutine's Job to the RecompositionRunner, registers a snapshot
            // apply observer and the runner's info, invalidates every known composition and then
            // runs the recompose loop. When the loop finishes or fails, the binding and both
            // registrations are undone.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val observerHandle: e_2
                val job: Job
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    job = (second as CoroutineScope).coroutineContext.job
                    val runner = third as RecompositionRunner
                    // The closeCause, state and runnerJob checks and the assignment of runnerJob
                    // happen under one stateLock hold, so two starts cannot both find runnerJob
                    // null. A stored closeCause is rethrown unchanged, and a state that compares
                    // at or below ShuttingDown is refused.
                    synchronized(runner.stateLock) {
                        val closeCause = runner.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((runner.stateFlow.value as RunnerState).compareTo(RunnerState.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (runner.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        // deriveStateLocked runs while stateLock is still held, here and in each
                        // teardown path, after runnerJob changes.
                        runner.runnerJob = job
                        runner.deriveStateLocked()
                    }
                    val observer = ApplyObserver(third as RecompositionRunner, 17)
                    Snapshots.advanceGlobalSnapshot(Snapshots.emptyLambda)
                    synchronized(Snapshots.lock) {
                        // The observer is added by building a new collection with plus under
                        // Snapshots.lock, rather than by changing the current one in place.
                        Snapshots.applyObservers = (Snapshots.applyObservers as Collection<Any?>).plus(observer)
                    }
                    // This handle's c() is called on every exit from this case: normal completion
                    // and both failure paths.
                    observerHandle = e_2(observer, 11)
                    val registeredRunners = RecompositionRunner.runningRecomposers
                    val info = (third as RecompositionRunner).info
                    // Append this runner's info to the shared ordered set, retrying until the swap succeeds
                    while (true) {
                        val running = RecompositionRunner.runningRecomposers
                        val value = running.value as ImmutableSet
                        var updated = value as OrderedSet
                        val endMarker = EndMarker.INSTANCE
                        val links = updated.links
                        // Example: for an empty set, info becomes both first and last, with end
                        // markers on both sides. For set [A], A's next link is rewritten to info
                        // and info gets links (A, end), giving [A, info]. If info is already
                        // present, updated stays the same object and the loop exits without
                        // compareAndSet.
                        if (!links.containsKey(info)) {
                            if (updated.isEmpty()) {
                                val newLinks = links.put(info, Links(endMarker, endMarker))
                                updated = OrderedSet(info, info, newLinks)
                            } else {
                                val last = updated.lastElement
                                val lastLinks = links.get(last) as Links
                                val newLinks = links.put(last, Links(lastLinks.previous, info))
                                    .put(info, Links(last, endMarker))
                                updated = OrderedSet(updated.firstElement, info, newLinks)
                            }
                        }
                        // compareAndSet fails if another thread replaced the set after it was
                        // read; the loop then rebuilds from the newer value.
                        if (value !== updated && !running.compareAndSet(value, updated)) {
                            continue
                        }
                        break
                    }
                    try {
                        val composer = third as RecompositionRunner
                        // The compositions are fetched while stateLock is held, and invalidateAll
                        // is called on each one after the lock is released.
                        val compositions = synchronized(composer.stateLock) {
                            composer.knownCompositionsLocked()
                        }
                        val size = (compositions as Collection<*>).size
                        for (index in 0 until size) {
                            (compositions[index] as ManagedComposition).invalidateAll()
                        }
                        // job and the observer handle are saved into second and first before
                        // suspending, because the label-1 branch reads them back from those slots.
                        val loop = RecomposeLoopLambda(fourth as RecomposeBlock, fifth as FrameClock, null, 15)
                        second = job
                        first = observerHandle
                        label = 1
                        if (ScopeBuilders.runInScope(loop, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        observerHandle.c()
                        val failedRunner = third as RecompositionRunner
                        synchronized(failedRunner.stateLock) {
                            // runnerJob is reset only while it still refers to this coroutine's
                            // job.
                            if (failedRunner.runnerJob === job) {
                                failedRunner.runnerJob = null
                            }
                            failedRunner.deriveStateLocked()
                        }
                        val runningAfterFailure = RecompositionRunner.runningRecomposers
                        RunnerInfo.unregister((third as RecompositionRunner).info)
                        throw e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the handle and job come back from the slots where they were
                    // stored before the loop suspended.
                    observerHandle = first as e_2
                    job = second as Job
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        observerHandle.c()
                        val failedRunner = third as RecompositionRunner
                        synchronized(failedRunner.stateLock) {
                            if (failedRunner.runnerJob === job) {
                                failedRunner.runnerJob = null
                            }
                            failedRunner.deriveStateLocked()
                        }
                        val runningAfterFailure = RecompositionRunner.runningRecomposers
                        RunnerInfo.unregister((third as RecompositionRunner).info)
                        throw e
                    }
                }
                // Normal completion runs the same teardown as the failure paths and returns Unit.
                observerHandle.c()
                val runner = third as RecompositionRunner
                synchronized(runner.stateLock) {
                    if (runner.runnerJob === job) {
                        runner.runnerJob = null
                    }
                    runner.deriveStateLocked()
                }
                val runningAfterFinish = RecompositionRunner.runningRecomposers
                RunnerInfo.unregister((third as RecompositionRunner).info)
                return Unit
            }

            // Case 5 validates a payment method through the view model's use case and posts the
            // outcome to its validationResult LiveData.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome = result
                val liveData: MutableLiveData<*>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    liveData = first as MutableLiveData<*>
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val viewModel = second as PaysafeViewModel
                    liveData = viewModel.validationResult
                    val paymentUseCase = viewModel.paymentUseCase
                    val value = ValidatePaymentMethodValue(
                        third as String,
                        fourth as InputParameters,
                        fifth as BetShopUI
                    )
                    // The LiveData is kept in first so the label-1 branch can post to it after a
                    // resume.
                    first = liveData
                    label = 1
                    outcome = paymentUseCase.validatePaymentMethod(value, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reached either when the use case returns without suspending or after a resume
                // with the delivered result; in both cases the outcome is cast to Resource and
                // posted.
                LiveDataUtils.postResult(outcome as Resource, liveData)
                return Unit
            }

            // Case 6 follows case 5 for a password change: three Strings from the slots form the
            // ChangePasswordValue, and the outcome is posted to passwordResult.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome = result
                val liveData: MutableLiveData<*>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    liveData = first as MutableLiveData<*>
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val viewModel = second as ProfileViewModel
                    liveData = viewModel.passwordResult
                    val accountUseCase = viewModel.accountUseCase
                    val value = ChangePasswordValue(third as String, fourth as String, fifth as String)
                    first = liveData
                    label = 1
                    outcome = accountUseCase.changePassword(value, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                LiveDataUtils.postResult(outcome as Resource, liveData)
                return Unit
            }

            // Case 7 runs a drag session: it seeds the session's initial value from the node and
            // direction, then runs the session with a DragHandler and a DragEndListener until it
            // finishes.
            7 -> {
                val direction = fourth as DragDirection
                val node = third as DraggableNode
                val session = second as DragSession
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dragScope = first as DragScope
                    session.initialValue = DraggableNode.resolveDragValue(node, direction)
                    // fifth is cast to Job and passed to the handler together with the drag scope
                    // received as the receiver in first.
                    val handler = DragHandler(node, fifth as Job, dragScope, 13)
                    val endListener = DragEndListener(node, session, direction, 11)
                    label = 1
                    if (session.run(handler, endListener, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Case 8 is the nested tap-detection block built by case 2: it wraps the receiver
            // scope, the press scope and both callbacks in a TapGestureLambda and passes it to
            // m4_2.awaitEachGesture with this continuation.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = first as CoroutineScope
                    val pointerScope = second as PointerScope
                    @Suppress("UNCHECKED_CAST")
                    val tapLambda = TapGestureLambda(
                        scope,
                        third as SuspendCallback,
                        fourth as (Any?) -> Any?,
                        fifth as PressGestureScope,
                        null
                    )
                    label = 1
                    if (m4_2.awaitEachGesture(pointerScope, tapLambda, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                // The default case builds an ImageLoadTask from the session, the request's source,
                // the target and the options, with a flag that is true only when fifth holds a
                // Bitmap.
                var outcome = result
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val imageSession = first as ImageSession
                    val task = ImageLoadTask(
                        imageSession,
                        (second as ImageRequest).source,
                        0,
                        imageSession,
                        third as ImageTarget,
                        fourth as ImageOptions,
                        (fifth as Bitmap?) != null
                    )
                    label = 1
                    // The outcome, including COROUTINE_SUSPENDED, is returned unchanged; after a
                    // resume, the delivered result is returned once it passes the failure check.
                    outcome = task.execute(imageSession, this)
                }
                return outcome
            }
        }
    }
}
