/*
 * Composes the casino screen. It builds a modal bottom sheet whose sheet part and body share one
 * coroutine scope, one sheet state and two remembered boolean flags. CasinoSections then adds the
 * play guide, tournaments guide and leaderboard overlays while their view-model flags are true,
 * and a pages modal follows while casinoViewModel.showPagesModal is true. Both functions fold
 * per-parameter change bits into a dirty mask, test it against an all-unchanged pattern to choose
 * between composing the body and skipToGroupEnd, and store a restart action after the group ends.
 * CasinoModal first settles pagesViewModel, taking it from the caller or from the ViewModel store
 * owner, and hands that resolved instance to both CasinoSections and its own restart action.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.casino.modal

import android.util.Log

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

import app.casino.actions.CasinoActivityAction
import app.casino.common.LayoutCallback
import app.casino.events.CasinoViewModelAction
import app.casino.guidecontent.tournamentsGuideContent
import app.casino.guides.CasinoTournamentsHowToPlay
import app.casino.pages.PagesModal
import app.casino.recompose.RecomposeAction
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoViewModel
import app.casino.sections.TournamentsViewModel
import app.casino2.TournamentLeaderboardsNavGraph

import be.evvaria.meridianbet.casino.CasinoActivity

import com.google.android.gms.internal.measurement.CasinoGuide

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import s1.j0_2

fun CasinoModal(
    casinoActivity: CasinoActivity,
    state: State<Any?>,
    onEvent: Function1<*, *>,
    casinoViewModel: CasinoViewModel,
    pagesViewModel: CasinoPagesViewModel,
    composer: s1.q_2,
    changed: Int,
) {
    composer.c.startRestartGroup(-642763180)
    // Each parameter gets a pair of bits: casinoActivity 4 if changed else 2, state 32 or 16,
    // onEvent 256 or 128, casinoViewModel 2048 or 1024. 0x2000 is always set for pagesViewModel,
    // so its instance is never compared here. For example, changed = 0 with nothing changed gives
    // 2|16|128|1024|0x2000 = 9362.
    val dirty = changed or (if (composer.c.changedInstance(casinoActivity)) 4 else 2) or (if (composer.c.changed(state)) 32 else 16) or
        (if (composer.c.changedInstance(onEvent)) 256 else 128) or (if (composer.c.changedInstance(casinoViewModel)) 2048 else 1024) or 0x2000
    val resolvedPagesViewModel: CasinoPagesViewModel
    // 0x2493 keeps bit 0 and the low bit of each pair (2, 16, 128, 1024, 0x2000), which sum to
    // 9362. The second argument is therefore false only when bit 0 is clear and every parameter
    // reported unchanged, as in the 9362 example.
    if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
        composer.c.startDefaults()
        val sectionsDirty: Int
        // The caller's pagesViewModel is kept only when bit 0 of changed is set and defaultsInvalid is
        // false. In every other case the store owner's default one replaces it.
        if ((changed and 1) != 0 && !composer.c.defaultsInvalid) {
            composer.c.skipToGroupEnd()
            // Clearing bits 13 to 15 drops the pagesViewModel bits. Of the rest, only the
            // casinoActivity bits are later forwarded to CasinoSections.
            sectionsDirty = dirty and 0xe000.inv()
            resolvedPagesViewModel = pagesViewModel
        } else {
            // Default pages view model under the default key, so each pass gets the same one.
            val key: String? = null
            val owner = h6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners with their own default factory supply their creation extras. Any other owner
            // falls back to CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            resolvedPagesViewModel = h6.b_2.a(
                CasinoPagesViewModel::class, owner, key, null, extras, composer
            ) as CasinoPagesViewModel
            sectionsDirty = dirty and 0xe000.inv()
        }
        composer.c.endDefaults()

        // rememberedValue() returns the stored slot value. The sentinel Composer.Empty means nothing is stored yet, so
        // the scope is created once and saved with updateRememberedValue for later passes.
        var scopeValue = composer.c.rememberedValue()
        val emptyValue = Composer.Empty
        if (scopeValue === emptyValue) {
            scopeValue = j0_2.g(EmptyCoroutineContext, composer)
            composer.c.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        // The sheet state is built from ModalBottomSheetValue.Hidden, and the same object goes to
        // both the sheet content and the body, so both hold one sheet state.
        val bottomSheetState = androidx.compose.material.a_2.c(ModalBottomSheetValue.Hidden, composer, 6)

        // The flag is kept in the ref's element so the sheet content and the sheet body read and write the
        // same remembered state.
        val showGameModal = Ref.ObjectRef<Any?>()
        // Remembered slots are read by position: the game flag, the other flag and the cold-start
        // flag must keep this order, or on the next pass each would read another's stored state.
        var gameModalState = composer.c.rememberedValue()
        if (gameModalState === emptyValue) {
            gameModalState = mutableStateOf<Any?>(false)
            composer.c.updateRememberedValue(gameModalState)
        }
        showGameModal.element = gameModalState as MutableState<Any?>

        val showOtherModal = Ref.ObjectRef<Any?>()
        var otherModalState = composer.c.rememberedValue()
        if (otherModalState === emptyValue) {
            otherModalState = mutableStateOf<Any?>(false)
            composer.c.updateRememberedValue(otherModalState)
        }
        showOtherModal.element = otherModalState as MutableState<Any?>

        var coldStartLoaderState = composer.c.rememberedValue()
        if (coldStartLoaderState === emptyValue) {
            coldStartLoaderState = mutableStateOf<Any?>(false)
            composer.c.updateRememberedValue(coldStartLoaderState)
        }
        val showColdStartLoader = coldStartLoaderState as MutableState<Any?>

        Log.d("TEST_", "showGameModal.value ${(showGameModal.element as MutableState<Any?>).value}")
        val sheetBackgroundColor = n2.s_2.i
        // The wrapper objects and the refs are created anew on every pass, but each ref's element
        // points at a remembered state, so the flag values survive recomposition.
        val sheetContent = a2.h_2.c(
            563036134,
            CasinoModalContent(showGameModal, showOtherModal, state, casinoActivity, onEvent, scope, bottomSheetState, 0),
            composer
        )
        val content = a2.h_2.c(
            -1223287411,
            CasinoModalSheet(scope, casinoActivity, onEvent, showGameModal, showOtherModal, bottomSheetState, state),
            composer
        )
        androidx.compose.material.a_2.a(
            sheetContent, Modifier, bottomSheetState, false, null, 0.0f, sheetBackgroundColor, 0L, 0L, content,
            composer, 806879798, 440
        )

        // sectionsDirty and 0xe forwards only casinoActivity's 2-or-4 bit. Because one of them is
        // always set, CasinoSections never rechecks casinoActivity and only compares its two view
        // models.
        CasinoSections(
            casinoActivity,
            resolvedPagesViewModel,
            casinoActivity.tournamentsViewModel,
            composer,
            sectionsDirty and 0xe
        )

        // Each branch opens a group with its own key, and the single endReplaceGroup() below closes
        // whichever one was opened.
        if (casinoViewModel.showPagesModal.value as Boolean) {
            composer.c.startReplaceGroup(-1587454749)
            // The close callback is rebuilt only when casinoViewModel is a different instance or
            // nothing is stored yet, so PagesModal gets the same callback across passes otherwise.
            val viewModelChanged = composer.c.changedInstance(casinoViewModel)
            var onClosePagesModal = composer.c.rememberedValue()
            if (viewModelChanged || onClosePagesModal === emptyValue) {
                onClosePagesModal = CasinoViewModelAction(casinoViewModel, 3)
                composer.c.updateRememberedValue(onClosePagesModal)
            }
            PagesModal(onClosePagesModal as () -> Any?, composer, 0)
        } else {
            composer.c.startReplaceGroup(-1628524882)
        }
        composer.c.endReplaceGroup()
    } else {
        composer.c.skipToGroupEnd()
        // On this path the argument is kept as is, so the restart action below receives whatever
        // the caller passed.
        resolvedPagesViewModel = pagesViewModel
    }
    // r() (endRestartGroup) may return null. When it does not, the stored action captures the original changed and
    // resolvedPagesViewModel, not the pagesViewModel argument.
    val updateScope = composer.r()
    if (updateScope != null) {
        updateScope.d = RecomposeAction(
            casinoActivity, state, onEvent, casinoViewModel, resolvedPagesViewModel, changed, 2
        )
    }
}

/**
 * Adds up to three full-size overlays, each shown only while its flag on casinoActivity.viewModel
 * is true: the play guide, the tournaments how-to-play guide and the tournament leaderboard. Each
 * gets a close callback remembered per casinoActivity instance, built as CasinoActivityAction with
 * 1, 2 or 3.
 */
fun CasinoSections(
    casinoActivity: CasinoActivity,
    pagesViewModel: CasinoPagesViewModel,
    tournamentsViewModel: TournamentsViewModel,
    composer: s1.q_2,
    changed: Int,
) {
    composer.c.startRestartGroup(973905588)
    // A parameter's bits are computed here only when the caller left its pair empty. For example,
    // changed = 4 from CasinoModal marks casinoActivity as changed without calling
    // changedInstance.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.c.changedInstance(casinoActivity)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c.changedInstance(pagesViewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c.changedInstance(tournamentsViewModel)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the low bits 2, 16 and 128. With changed = 0 and all three instances
    // unchanged, dirty is 146 and the test is false.
    if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
        val openPlayGuide = casinoActivity.viewModel.openCasinoPlayGuide.value as Boolean
        val modifier = Modifier
        val emptyValue = Composer.Empty
        // The three empty branches all use key 1076098798, while each shown overlay has its own
        // key. Each block's start and endReplaceGroup calls must stay paired.
        if (openPlayGuide) {
            composer.c.startReplaceGroup(1117519696)
            val guideModifier = modifier.fillMaxSize().onGloballyPositioned(LayoutCallback(11) as (LayoutCoordinates) -> Unit)
            val activityChanged = composer.c.changedInstance(casinoActivity)
            var onClose = composer.c.rememberedValue()
            if (activityChanged || onClose === emptyValue) {
                onClose = CasinoActivityAction(casinoActivity, 1)
                composer.c.updateRememberedValue(onClose)
            }
            CasinoGuide.Content(
                guideModifier,
                onClose as () -> Any?,
                casinoActivity.viewModel,
                casinoActivity.casinoGamesViewModel,
                pagesViewModel,
                composer,
                0xe000 and (dirty shl 9)
            )
        } else {
            composer.c.startReplaceGroup(1076098798)
        }
        composer.c.endReplaceGroup()
        if (casinoActivity.viewModel.openCasinoTournamentsPlayGuide.value as Boolean) {
            composer.c.startReplaceGroup(1117999390)
            val guideModifier = modifier.fillMaxSize().onGloballyPositioned(LayoutCallback(11) as (LayoutCoordinates) -> Unit)
            val activityChanged = composer.c.changedInstance(casinoActivity)
            var onClose = composer.c.rememberedValue()
            if (activityChanged || onClose === emptyValue) {
                onClose = CasinoActivityAction(casinoActivity, 2)
                composer.c.updateRememberedValue(onClose)
            }
            CasinoTournamentsHowToPlay(
                guideModifier,
                onClose as () -> Any?,
                tournamentsGuideContent,
                tournamentsViewModel,
                composer,
                (dirty shl 3) and 0x1c00
            )
        } else {
            composer.c.startReplaceGroup(1076098798)
        }
        composer.c.endReplaceGroup()
        if (casinoActivity.viewModel.openTournamentLeaderboard.value as Boolean) {
            composer.c.startReplaceGroup(1118435808)
            val leaderboardModifier = modifier.fillMaxSize().onGloballyPositioned(LayoutCallback(11) as (LayoutCoordinates) -> Unit)
            val activityChanged = composer.c.changedInstance(casinoActivity)
            var onClose = composer.c.rememberedValue()
            if (activityChanged || onClose === emptyValue) {
                onClose = CasinoActivityAction(casinoActivity, 3)
                composer.c.updateRememberedValue(onClose)
            }
            TournamentLeaderboardsNavGraph(
                leaderboardModifier,
                onClose as () -> Any?,
                tournamentsViewModel,
                composer,
                dirty and 0x380
            )
        } else {
            composer.c.startReplaceGroup(1076098798)
        }
        composer.c.endReplaceGroup()
    } else {
        composer.c.skipToGroupEnd()
    }
    val updateScope = composer.r()
    if (updateScope != null) {
        // The restart action captures the original changed value, not dirty.
        updateScope.d = a2.CasinoSectionsRestart(changed, 6, casinoActivity, pagesViewModel, tournamentsViewModel)
    }
}
