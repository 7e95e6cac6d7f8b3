/*
 * Runs many unrelated coroutine bodies from one SuspendLambda subclass, with the integer kind
 * selecting which body runs. Each instance carries a receiver, an argument and a label, and
 * invokeSuspend executes the branch for its kind as a resumable state machine. A caller keeps a
 * template instance and calls invoke with a value and a continuation. invoke then uses create to
 * build a fresh instance and starts it with a successful Unit result. At each suspension the
 * branch stores its next step in label and returns COROUTINE_SUSPENDED, and on resume it continues
 * from that label. The branches cover table-backed flow emission, animations, APK record upkeep,
 * update checks, session startup and recovery, and a serial message loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.altano

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel2.AwaitingHost
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.ViewModelTask

import animation.FloatAnimator
import animation.HideSpec
import animation.ShowSpec

import apk.ApkStorage

import awaiting.AwaitingParams

import be.evvaria.distribution.android.data.room.APKDao
import be.evvaria.distribution.android.data.room.APKModel
import be.evvaria.distribution.android.data.service.DownloadAPKService
import be.evvaria.distribution.android.domain.value.APKFileValue
import be.evvaria.distribution.android.domain.value.CheckForNewVersionValue
import be.evvaria.distribution.android.ui.model.NewVersionUI
import be.evvaria.meridianbet.core.modelui.CasinoPageUI
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI
import be.evvaria.meridianbet.core.room.model.AllowedCountriesModel
import be.evvaria.meridianbet.core.room.model.mapToNewVersionModel
import be.evvaria.meridianbet.core.usecase.model.GetCasinoProviderByPageIdValue

import callables.VirtualGamesQuery

import casino.CasinoErrorBlock
import casino.CasinoFlowBlock
import casino.CasinoSectionsRepository

import coroutine.CoroutineContextHolder

import app.casino.coroutines.DelayUtils
import coroutines.NothingReturnedException
import coroutines.Scopes

import countries.CountryPicker

import events.SelectionEvent

import flows.BlockFlow
import flows.CatchingFlow
import flows.FlowEmission
import flows.HandlerCollector
import flows.ScopedCollector

import handlers.EventHandler

import installer.UpdateCoordinator

import interaction.EventStream

import listeners.LifecycleListener

import migrations.Migrations

import outcome.SuccessOutcome

import overlay.OverlayAnimator
import overlay.OverlayController

import prompt.UpdatePromptHolder

import refresh.RefreshState

import registry.SubscriberRegistry

import repository.BankConfigurationRepository
import repository.FlowErrorBlock
import repository.FlowFallbackBlock
import repository.MissionPointsRepository
import repository.MyAccountRepository
import repository.NotificationRepository
import repository.PaymentCountRepository
import repository.RegistrationConfigurationRepository
import repository.SecondaryFlowBlock
import repository.SportRepository
import repository.TableFlowBlock
import repository.VirtualGamesRepository

import resources.ResourceStates

import app.room.BankConfigurationDao
import room.BankConfigurationQuery
import room.NotificationQuery
import room.QueryMapper
import room.RegistrationConfigurationQuery
import room.StaticQueryMapper

import roomflow.TableFlows

import screens.EventScreen

import sessions.PublishSessionBlock
import sessions.SessionData
import sessions.SessionPublisher
import sessions.SessionRepository
import sessions.SessionSource
import sessions.SessionUpdateBlock
import sessions.SessionsStarter

import storage.InitializerApi
import storage.SerialActor
import storage.StoreCore
import storage.StoreMessage
import storage.StoreScope

import subscribers.SubscriberEntry

import tasks.ScopedTaskBlock
import tasks.TaskInput

import time.Timestamps

import update.Awaiting
import update.DefaultAppUpdateInfoRepository

import updates.UpdateListener

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Is a two-argument suspend function whose body is chosen by kind; the arity 2 given to
 * SuspendLambda matches the Function2 it implements, whose second parameter is the continuation.
 * argument is fixed at construction and passed unchanged to every copy that create makes.
 */
class DispatchingSuspendLambda(
    val kind: Int,
    val argument: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the object a branch works on: the template's receiver, or, for kinds 3, 4, 9 to 16,
     * 22, 24 and 26, the value handed to create. Some branches also use it to keep state across a
     * suspension; for example, kind 27 parks the consumer here while waiting for a message and
     * clears it before calling the consumer.
     */
    var receiver: Any? = null
    /**
     * Resume point of the state machine: 0 on first entry, then the step to continue at after a
     * suspension. Kinds 2 and 8 never suspend, so for them it carries instead the index given to
     * the ViewModel constructor, which create copies into each new instance.
     */
    var label = 0

    /**
     * Used for kinds 2 and 8: stores the view model as receiver and the index in label, so the
     * copy that create makes reads the same index.
     */
    constructor(model: ViewModel, index: Int, argument: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, argument, completion) {
        receiver = model
        label = index
    }

    /**
     * General form for the remaining kinds that keep their own receiver; label starts at 0 so the
     * branch begins at its first step.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, argument, completion) {
        this.receiver = receiver
    }

    /**
     * Builds a kind 25 instance that forwards a StoreMessage's payload to another suspend lambda;
     * the function must really be a SuspendLambda or the cast throws ClassCastException.
     */
    constructor(function: Function2<*, *, *>, message: StoreMessage, completion: Continuation<Any?>?) :
        this(25, message, completion) {
        receiver = function as SuspendLambda
    }

    /**
     * Returns a fresh instance for one run, so executing never changes the template's label or
     * receiver. Each group of kinds decides where the copy's receiver comes from. Any kind not
     * listed becomes 29 and runs the final else branch of invokeSuspend.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            // These kinds copy the template's receiver; label starts at 0.
            0, 1, 5, 6, 7, 17, 18, 19, 20, 21, 23, 28 ->
                DispatchingSuspendLambda(receiver, argument, continuation, kind)
            // These kinds also copy label, since it carries their index rather than a resume
            // point.
            2, 8 -> DispatchingSuspendLambda(receiver as ViewModel, label, argument, continuation, kind)
            // These kinds replace receiver with value, the first invoke argument: the downstream
            // FlowCollector for the flow kinds, or a holder, scope or API object for 3, 22, 24 and
            // 26.
            3, 4, 9, 10, 11, 12, 13, 14, 15, 16, 22, 24, 26 ->
                DispatchingSuspendLambda(kind, argument, continuation).also { it.receiver = value }
            25 -> DispatchingSuspendLambda(receiver as Function2<*, *, *>, argument as StoreMessage, continuation)
            // Kind 27 copies only the argument; receiver stays null until its loop stores the
            // consumer there.
            27 -> DispatchingSuspendLambda(27, argument, continuation)
            else -> DispatchingSuspendLambda(receiver, argument, continuation, 29)
        }
    }

    /**
     * Creates a fresh instance and runs it with a successful Unit result until its first
     * suspension or its end. Kind 0 always reports COROUTINE_SUSPENDED because its first step
     * always suspends. Kinds 2 and 8 report Unit because their bodies finish in one pass. Other
     * kinds pass through whatever the body returns.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val lambda = create(value, completion as Continuation<*>) as DispatchingSuspendLambda
        return when (kind) {
            0 -> {
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            2, 8 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Dispatches on kind, then on label within the branch. A branch resuming after a suspension
     * calls result.getOrThrow() first, so a failure from the awaited call is rethrown here. A
     * label the branch does not expect throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Kind 0 hands this continuation to Awaiting.awaitForever and stays suspended. A
            // resume at label 1 with a normal result throws NothingReturnedException, so this
            // branch can end only by an exception.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        Awaiting.awaitForever(receiver as AwaitingHost, argument as AwaitingParams, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        // the awaited call never completes normally
                        throw NothingReturnedException(0)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 1 waits 1000 ms and then selects the first entry of the argument list in the
            // CountryPicker; the list must be non-empty or indexing throws. If the delay does not
            // suspend, control falls straight through from label 0 to the selection.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (DelayUtils.delay(1000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val self = receiver as CountryPicker
                CountryPicker.selectCountry(self, (argument as List<*>)[0] as AllowedCountriesModel, 4)
                return Unit
            }
            // Kind 2 runs in one pass. The page id is label when non-zero, else the first page's
            // casinoPageId, else 0. With label 7 it posts 7 whatever the list holds; with label 0
            // and pages with ids 12 and 15 it posts 12; with label 0 and an empty list it posts 0.
            2 -> {
                val pages = argument as List<CasinoPageUI>
                result.getOrThrow()
                val self = receiver as CasinoPagesViewModel
                val id = if (label != 0) label else if (pages.isNotEmpty()) pages[0].casinoPageId else 0
                self.providerRequest.postValue(GetCasinoProviderByPageIdValue(id))
                return Unit
            }
            // Kind 3 runs a ScopedTaskBlock, built from the receiver holder and the TaskInput,
            // through Scopes.runScoped, and returns Unit once that finishes.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val self = receiver as CoroutineContextHolder
                        val init = argument as TaskInput
                        label = 1
                        if (Scopes.runScoped(ScopedTaskBlock(self, init, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 4 emits into the downstream collector in two stages: first a ResourceStates
            // marker, then every value of a table flow on casino_sections. Label 1 means the
            // marker was emitted; label 2 means emitAll has finished.
            4 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        // On first entry result is the Result.success(Unit) passed by invoke, so
                        // getOrNull supplies Unit here.
                        val marker = ResourceStates.of(1, result.getOrNull(), null)
                        // Writing the collector back into receiver keeps it on this instance
                        // across the suspension, since the local is re-read from receiver when the
                        // branch resumes.
                        receiver = downstream
                        label = 1
                        // The emit is started directly on this continuation, so if it suspends,
                        // its completion resumes this branch at label 1.
                        if (suspend { downstream.emit(marker) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The table flow is keyed on the repository's database and names only the
                // casino_sections table.
                val key = (argument as CasinoSectionsRepository).local.dao.database
                val source = TableFlows.create(key, false, arrayOf("casino_sections"), QueryMapper(5))
                label = 2
                // Wraps the source in BlockFlow and CatchingFlow, together with a CasinoErrorBlock
                // bound to the same collector. A return other than COROUTINE_SUSPENDED means every
                // value was emitted, so the branch ends.
                if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(CasinoFlowBlock(source, null, 0)), CasinoErrorBlock(downstream, null, 0)), this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 5 animates the offset back to zero by moving by its negative; for example, an
            // offset of 120 gives animateBy(-120). Only after the animation finishes is the
            // indicator hidden and the argument Runnable run, so the callback sees the settled
            // state.
            5 -> {
                val self = receiver as RefreshState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animator = self.offsetAnimator
                        label = 1
                        if (animator.animateBy(0.0f - animator.offset, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                self.indicator.visible.value = false
                (argument as Runnable).run()
                return Unit
            }
            // Kind 6 deletes the content at the URI, then removes the stored APK record only if
            // uriExists reports the URI gone. If the URI still exists, the record stays and the
            // branch ends.
            6 -> {
                val uri = argument as Uri
                val self = receiver as UpdateCoordinator
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        (self.first as Context).contentResolver.delete(uri, null, null)
                        if (!self.uriExists(uri)) {
                            val storage = self.third as ApkStorage
                            label = 1
                            if ((storage.dao as APKDao).deleteAPKFile(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 7 records a downloaded APK: the receiver URI as text, the current timestamp,
            // and the version code from the service's newVersion releaseCode, or 0 when there is
            // none.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The storage comes from a shared holder rather than the receiver, which
                        // in this kind is the downloaded file's URI.
                        val storage = com.bumptech.glide.ApkStorageHolder.storage
                        val newVersion = (argument as DownloadAPKService).newVersion
                        val value = APKFileValue(
                            (receiver as Uri).toString(),
                            Timestamps.now(),
                            if (newVersion != null) newVersion.releaseCode.toInt() else 0
                        )
                        label = 1
                        // Copies the value field by field into the APKModel that the dao saves.
                        val model = APKModel(
                            urlPath = value.urlPath,
                            createdAt = value.createdAt,
                            versionCode = value.versionCode
                        )
                        if ((storage.dao as APKDao).save(model, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 8 runs in one pass. It launches ViewModelTask on the IO dispatcher in the view
            // model's scope and, without waiting for it, calls loadGames with label and the
            // section's id.
            8 -> {
                result.getOrThrow()
                val self = receiver as CasinoMainViewModel
                self.viewModelScope.launch(Dispatchers.IO, block = ViewModelTask(self, null, 4))
                self.loadGames(label, (argument as CasinoSectionsUI).sectionId, 0, 200)
                return Unit
            }
            // Kind 9 skips the initial marker that its neighbours emit and goes straight to
            // emitAll over the my_account table, so label 1 already means the stream is done.
            9 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val key = (argument as MyAccountRepository).dao.database
                        val source = TableFlows.create(key, false, arrayOf("my_account"), QueryMapper(23))
                        label = 1
                        if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(CasinoFlowBlock(source, null, 1)), CasinoErrorBlock(downstream, null, 2)), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 10 follows the kind 4 steps for bank_configuration, using a
            // BankConfigurationQuery on the dao as the mapper; the repository's dao must be a
            // BankConfigurationDao or the cast throws.
            10 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        val marker = ResourceStates.of(1, result.getOrNull(), null)
                        receiver = downstream
                        label = 1
                        if (suspend { downstream.emit(marker) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val dao = (argument as BankConfigurationRepository).dao as BankConfigurationDao
                val source = TableFlows.create(dao.database, false, arrayOf("bank_configuration"), BankConfigurationQuery(dao, 1))
                label = 2
                if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(CasinoFlowBlock(source, null, 2)), CasinoErrorBlock(downstream, null, 4)), this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 11 uses the same marker-then-stream steps over mission_points, but wraps the
            // stream with TableFlowBlock and FlowErrorBlock instead of the casino blocks.
            11 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        val marker = ResourceStates.of(1, result.getOrNull(), null)
                        receiver = downstream
                        label = 1
                        if (suspend { downstream.emit(marker) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val key = (argument as MissionPointsRepository).dao.database
                val source = TableFlows.create(key, false, arrayOf("mission_points"), QueryMapper(19))
                label = 2
                if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(TableFlowBlock(source, null, 11)), FlowErrorBlock(downstream, null, 18)), this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 12 emits the marker, then the notification table through a NotificationQuery on
            // the repository's dao.
            12 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        val marker = ResourceStates.of(1, result.getOrNull(), null)
                        receiver = downstream
                        label = 1
                        if (suspend { downstream.emit(marker) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val dao = (argument as NotificationRepository).dao
                val source = TableFlows.create(dao.database, false, arrayOf("notification"), NotificationQuery(dao, 2))
                label = 2
                if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(TableFlowBlock(source, null, 13)), FlowErrorBlock(downstream, null, 20)), this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 13 emits the marker, then payment_count mapped by a StaticQueryMapper.
            13 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        val marker = ResourceStates.of(1, result.getOrNull(), null)
                        receiver = downstream
                        label = 1
                        if (suspend { downstream.emit(marker) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val key = (argument as PaymentCountRepository).dao.database
                val source = TableFlows.create(key, false, arrayOf("payment_count"), StaticQueryMapper(2))
                label = 2
                if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(TableFlowBlock(source, null, 14)), FlowErrorBlock(downstream, null, 22)), this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 14 emits the marker, then registration_configuration; here the catching stage
            // takes a FlowFallbackBlock rather than an error block.
            14 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        val marker = ResourceStates.of(1, result.getOrNull(), null)
                        receiver = downstream
                        label = 1
                        if (suspend { downstream.emit(marker) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val dao = (argument as RegistrationConfigurationRepository).dao
                val source = TableFlows.create(dao.database, false, arrayOf("registration_configuration"), RegistrationConfigurationQuery(dao, 1))
                label = 2
                if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(TableFlowBlock(source, null, 21)), FlowFallbackBlock(downstream, null, 0)), this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 15 emits the marker, then the sport table, with a StaticQueryMapper and a
            // FlowFallbackBlock.
            15 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        val marker = ResourceStates.of(1, result.getOrNull(), null)
                        receiver = downstream
                        label = 1
                        if (suspend { downstream.emit(marker) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val key = (argument as SportRepository).dao.database
                val source = TableFlows.create(key, false, arrayOf("sport"), StaticQueryMapper(7))
                label = 2
                if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(TableFlowBlock(source, null, 23)), FlowFallbackBlock(downstream, null, 2)), this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 16 emits the marker, then virtual_games through a VirtualGamesQuery, wrapped
            // with SecondaryFlowBlock and FlowFallbackBlock.
            16 -> {
                val downstream = receiver as FlowCollector<Any?>
                when (label) {
                    0 -> {
                        val marker = ResourceStates.of(1, result.getOrNull(), null)
                        receiver = downstream
                        label = 1
                        if (suspend { downstream.emit(marker) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val dao = (argument as VirtualGamesRepository).dao
                val source = TableFlows.create(dao.database, false, arrayOf("virtual_games"), VirtualGamesQuery(dao, 10))
                label = 2
                if (FlowEmission.emitAll(downstream, CatchingFlow(BlockFlow(SecondaryFlowBlock(source, null, 0)), FlowFallbackBlock(downstream, null, 3)), this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 17 collects the receiver's event stream into a HandlerCollector that wraps the
            // argument EventHandler. The branch returns Unit only when this continuation is
            // resumed at label 1.
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (receiver as EventStream).events
                        val collector = HandlerCollector(argument as EventHandler, 3)
                        label = 1
                        suspend { events.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 18 animates the receiver FloatAnimator to 1.0 with the ShowSpec; kind 23 is its
            // counterpart towards 0.0.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val self = receiver as FloatAnimator
                        val spec = argument as ShowSpec
                        label = 1
                        if (FloatAnimator.animateTo(self, 1.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 19 asks the repository whether a newer version exists and, on a SuccessOutcome,
            // chooses between offering an install and offering a download. Any other outcome, or a
            // null prompt or version value, leaves the listener untouched.
            19 -> {
                val request = argument as CheckForNewVersionValue
                val self = receiver as UpdateCoordinator
                // Read from the receiver on every entry, including a resume at label 1; a null
                // prompt means no listener is told anything.
                val prompt = self.third as UpdatePromptHolder?
                var outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = self.first as DefaultAppUpdateInfoRepository
                        val appId = request.appId
                        val currentVersion = request.currentVersion
                        label = 1
                        outcome = repository.checkNewVersion(appId, currentVersion, this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (outcome is SuccessOutcome) {
                    val current = request.currentVersion
                    val value = outcome.data
                    // A missing version value counts as release 0.
                    val newer = (value as NewVersionUI?)?.releaseCode ?: 0L
                    val storage = self.second as ApkStorage
                    val file = (storage.dao as APKDao).getAPKFile()
                    var valid = false
                    // The stored file qualifies only if it is newer than the running version and
                    // matches the offered release exactly. For example, with current 10 and
                    // release 12, a file with code 12 qualifies, but 11 or 13 do not.
                    if (file != null && file.versionCode > current && file.versionCode == newer.toInt()) {
                        val uri = Uri.parse(file.urlPath)
                        // The file counts as present only if a query on its URI returns at least
                        // one row. A null resolver or cursor, or any exception, counts as absent,
                        // so the download path is taken.
                        val present = try {
                            val cursor = (storage.contentResolver as ContentResolver?)?.query(uri, null, null, null, null)
                            val nonEmpty = cursor != null && cursor.count > 0
                            cursor?.close()
                            nonEmpty
                        } catch (e: Exception) {
                            false
                        }
                        if (present) valid = true
                    }
                    // A valid stored file leads to showInstallForUpdate; otherwise
                    // setNewVersionForDownload is called. Each receives the mapped version model.
                    if (valid) {
                        if (value != null && prompt != null) {
                            (prompt.listener as UpdateListener).showInstallForUpdate((value as NewVersionUI).mapToNewVersionModel())
                        }
                    } else if (value != null && prompt != null) {
                        (prompt.listener as UpdateListener).setNewVersionForDownload((value as NewVersionUI).mapToNewVersionModel())
                    }
                }
                return Unit
            }
            // Kind 20 decides whether to listen to lifecycle events. It first fetches the
            // subscribers and stops if none is enabled, then refreshes the settings, and only then
            // reads whether sessions are enabled.
            20 -> {
                val starter = receiver as SessionsStarter
                val settings = starter.settings
                var outcome: Any? = null
                var subscribersChecked = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        outcome = SubscriberRegistry.INSTANCE.getSubscribers(this)
                        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> outcome = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        subscribersChecked = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Skipped after a resume at label 2, where outcome is null and the subscriber test
                // has already passed.
                if (!subscribersChecked) {
                    // An empty subscriber map also ends the branch here, because none of its
                    // entries is enabled.
                    if ((outcome as Map<*, *>).values.none { (it as SubscriberEntry).subscriber.isEnabled() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return Unit
                    }
                    label = 2
                    if (settings.updateSettings(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The local setting wins, then the remote one, then true. For example, local null
                // and remote false gives false; both null gives true.
                val enabled = settings.local.sessionsEnabled() ?: settings.remote.sessionsEnabled() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = starter.app
                    val listener = LifecycleListener(17)
                    // The listener is added only after ensureValid has returned.
                    app.ensureValid()
                    app.lifecycleListeners.add(listener)
                }
                return Unit
            }
            // Kind 21 tries to update the stored session through store.update, and ends if that
            // succeeds. An exception thrown by the call, or delivered on the resume at label 1,
            // falls through to the recovery below, which logs it and may start a new session from
            // the given data.
            21 -> {
                val data = argument as SessionData
                val self = receiver as SessionRepository
                val failure: Throwable
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val store = self.store
                            val block = SessionUpdateBlock(self, null, 1)
                            label = 1
                            if (store.update(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            return Unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                            return Unit
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                // Recovery goes on only when needsNewSession accepts the given data; otherwise the
                // failure is just logged.
                if (!self.needsNewSession(data)) return Unit
                // New details are generated from the old ones and stored in currentData before
                // publishing, so later reads see the new session.
                val details = self.idGenerator.generate(data.details)
                self.currentData = SessionData.copyDefault(data, details, null, null, 4)
                val publisher = self.publisher as SessionPublisher
                // Publishing is launched in a separate scope on the publisher's background context
                // and is not awaited. notify then runs with SessionSource.FALLBACK, and label 2
                // ends the branch.
                CoroutineScope(publisher.backgroundContext).launch(block = PublishSessionBlock(publisher, details, null))
                val sessionId = details.sessionId
                val source = SessionSource.FALLBACK
                label = 2
                if (SessionRepository.notify(self, sessionId, source, this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            // Kind 22 collects the overlay controller's event flow with a ScopedCollector bound to
            // the receiver scope, and ends on the resume at label 1.
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as CoroutineScope
                        val controller = argument as OverlayController
                        val events = controller.eventSource.flow
                        val collector = ScopedCollector(10, controller, scope)
                        label = 1
                        suspend { events.collect(collector) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 23 animates the overlay's animator to 0.0 with the HideSpec; that animator must
            // be a FloatAnimator or the cast throws.
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animator = (receiver as OverlayAnimator).animator as FloatAnimator
                        val spec = argument as HideSpec
                        label = 1
                        if (FloatAnimator.animateTo(animator, 0.0f, spec, null, this, 12) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 24 runs the argument list of migrations against the InitializerApi and returns
            // Unit once Migrations.runAll completes.
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val api = receiver as InitializerApi
                        val migrations = argument as List<*>
                        label = 1
                        if (Migrations.runAll(migrations, api, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 25 forwards the message payload to the wrapped lambda and returns its result
            // unchanged, including COROUTINE_SUSPENDED. Because label is already 1 by then, a
            // later resume returns the value the lambda completed with.
            25 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = receiver as Function2<Any?, Continuation<Any?>, Any?>
                        val payload = (argument as StoreMessage).payload
                        label = 1
                        outcome = block.invoke(payload, this)
                    }
                    1 -> outcome = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // Kind 26 awaits StoreCore.readAndInit for the argument core within the receiver
            // scope.
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as StoreScope
                        val core = argument as StoreCore
                        label = 1
                        if (StoreCore.readAndInit(core, scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 27 drains the actor's queue. Each pass receives a message, passes it to the
            // actor's consumer and decrements the pending count, stopping when the count reaches
            // 0. The count must be positive on entry, or check throws IllegalStateException.
            27 -> {
                val actor = argument as SerialActor
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        check((actor.counter.count as AtomicInteger).get() > 0)
                    }
                    // Label 1 resumes after a receive: the message arrives as the result, and the
                    // consumer parked in receiver is cleared before it is called.
                    1 -> {
                        val consumer = receiver as Function2<Any?, Continuation<Any?>, Any?>
                        val message = result.getOrThrow()
                        receiver = null
                        label = 2
                        if (consumer.invoke(message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // For example, with 3 pending, the third decrement reaches 0 and ends the
                        // branch; any non-zero count continues into the loop.
                        if ((actor.counter.count as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    // Label 2 resumes after a consumer call that suspended; only the decrement for
                    // that message remains.
                    2 -> {
                        result.getOrThrow()
                        if ((actor.counter.count as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // hand queued messages to the consumer until none are pending
                while (true) {
                    // Throws a cancellation exception before taking the next message if the
                    // actor's scope is no longer active.
                    actor.scope.coroutineContext.ensureActive()
                    val consumer = actor.consumer as Function2<Any?, Continuation<Any?>, Any?>
                    val messages = actor.messages
                    // The consumer is kept in receiver so that a resume at label 1 can still call
                    // it.
                    receiver = consumer
                    label = 1
                    val next = suspend { messages.receive() }.startCoroutineUninterceptedOrReturn(this)
                    if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    receiver = null
                    label = 2
                    if (consumer.invoke(next, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    if ((actor.counter.count as AtomicInteger).decrementAndGet() == 0) return Unit
                }
            }
            // Kind 28 scrolls the LazyListState to the index read from the State argument when the
            // branch starts. Its value must be a Number, and a later change to the State does not
            // affect this run.
            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = receiver as LazyListState
                        val index = ((argument as State<*>).value as Number).toInt()
                        label = 1
                        if (com.bumptech.glide.LuckyGames.scrollToIndex(target, index, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Kinds not matched above, which create turns into 29, wait 100 ms and then pass
                // the event's selection to the screen controller's select.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (DelayUtils.delay(100L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (receiver as EventScreen).controller().select((argument as SelectionEvent).selection)
                return Unit
            }
        }
    }
}
