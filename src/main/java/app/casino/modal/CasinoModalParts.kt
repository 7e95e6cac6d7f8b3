/*
 * Drives the lobby's bottom sheet: CasinoModalSheet composes the lobby screen under it, and
 * CasinoModalContent composes the sheet body. Both share two Ref-held MutableState flags, showGame
 * and showOther, along with the sheet state, scope and onEvent. A game selection in the activity's
 * view model, or a FILTER event from the lobby screen, sets one flag, clears the other and shows
 * the sheet. The content then renders whichever flag is set, checking the game flag first.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.casino.modal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import be.evvaria.meridianbet.common.R
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.casino.compose.CasinoScreen
import app.casino.modal.CasinoModalSheet.Companion.FILTER
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.resultList
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.core.modelui.CasinoProviderUI
import com.google.android.gms.internal.measurement.l5_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screen.CasinoScreenState

/**
 * The lobby sheet's content (kind 0): the selected game's panel, or the page's providers to filter its games by (or
 * the page's state when they failed to load).
 * A game request goes to onEvent and hides the sheet.
 */
class CasinoModalContent(
    val showGame: Ref.ObjectRef<Any?>, val showOther: Ref.ObjectRef<Any?>, val state: State<Any?>, val activity: CasinoActivity, val onEvent: Function1<*, *>,
    val scope: CoroutineScope, val sheetState: ModalBottomSheetState, val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The body is a composable lambda over ColumnScope; invoke casts it to ComposableLambda and
     * runs it with the composer and flags it receives.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable ColumnScope.() -> Unit = {
        val request = remember { CasinoScreenState() }
        if ((showGame.element as MutableState<Any?>).value == true) {
            // The panel's callback first forwards each event to onEvent, then clears the game flag
            // and the selection, and last hides the sheet.
            l5_2.GamePanel(activity, { event: Any? ->
                (onEvent as (Any?) -> Any?)(event)
                (showGame.element as MutableState<Any?>).value = false
                // Clearing the selection gives the sheet's LaunchedEffect, which is keyed on it, a
                // change to see when the same game is picked again; if it stayed set, reselecting
                // that game would not reopen the sheet.
                activity.viewModel.selectedGameState.value = null
                scope.launch { sheetState.hide() }
            }, request, activity.viewModel, hiltViewModel(), hiltViewModel(), androidx.compose.runtime.currentComposer, 0)
        } else if ((showOther.element as MutableState<Any?>).value == true) {
            val pages = hiltViewModel<CasinoPagesViewModel>()
            val picked = resultList<CasinoProviderUI>(pages.providers.collectAsState().value?.result)
            // Any non-null page state shows the general error text above the list, and the list
            // still renders.
            pages.pageState.observeAsState().value?.let { Text(stringResource(R.string.error_general), Modifier.padding(8.dp)) }
            // Choices come from the activity's pageProviders flow; a check mark shows when the
            // provider is also in picked, and a tap hands the provider to the pages model's
            // toggleProvider.
            resultList<CasinoProviderUI>(activity.viewModel.pageProviders.collectAsState().value?.result).forEach { provider ->
                Text((if (provider in picked) "✓ " else "") + provider.name, Modifier.padding(8.dp).clickable { pages.toggleProvider(provider) })
            }
        }
        Text(" ")
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/**
 * What the lobby sheet covers: the lobby screen. A game the lobby selects opens the sheet with its panel; the
 * filter event opens it with the providers; other events go to onEvent.
 */
class CasinoModalSheet(
    val scope: CoroutineScope, val activity: CasinoActivity, val onEvent: Function1<*, *>, val showGame: Ref.ObjectRef<Any?>, val showOther: Ref.ObjectRef<Any?>,
    val sheetState: ModalBottomSheetState, val state: State<Any?>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        val selected = activity.viewModel.selectedGameState.value
        LaunchedEffect(selected) {
            // Only a non-null selection opens the sheet; the provider flag is cleared as well, so
            // the list does not appear once the panel closes.
            if (selected != null) {
                (showOther.element as MutableState<Any?>).value = false
                (showGame.element as MutableState<Any?>).value = true
                sheetState.show()
            }
        }
        CasinoScreen(activity, activity.getString(be.evvaria.meridianbet.common.R.string.casino_title), state, { event ->
            if (event == FILTER) {
                (showGame.element as MutableState<Any?>).value = false
                (showOther.element as MutableState<Any?>).value = true
                // The game flag is dropped because the content checks it before the provider flag,
                // so a leftover true would keep the panel showing; show() suspends, so this plain
                // callback launches it on scope.
                scope.launch { sheetState.show() }
            } else {
                (onEvent as (Any?) -> Any?)(event)
            }
        }, activity.uiState, { (onEvent as (Any?) -> Any?)(CasinoActivity.ROUTE_LOBBY) }, activity.modalState, activity.viewModel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    companion object {
        // The event value that opens the provider list instead of being passed to onEvent.
        const val FILTER = "filter"
    }
}
