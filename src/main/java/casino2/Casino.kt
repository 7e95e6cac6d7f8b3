/*
 * Draws the casino tournaments tab: it asks the view model to load tournaments once, lists each by
 * name, and opens only the selected one. Selection lives in the view model's selections map under
 * its default key, so a name tap, through SetSelection, moves the opened section to another
 * tournament.
 */
package casino2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.casino.actions.LaunchCoroutine
import app.casino.actions.SetFlagOnTrue
import app.casino.actions.SetSelection
import app.casino2.ClearBooleanStateAction
import app.viewmodel2.CasinoTournamentsViewModel
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import kotlinx.coroutines.CoroutineScope
import s1.q_2
import theme.titleTextStyle
import tournaments.CasinoTournamentsScreenState

/** The page count a "show more" state holds. */
fun pageCount(state: MutableState<Any?>): Int = state.value as Int

/** The item count a "show more" state holds. */
fun itemCount(state: MutableState<Any?>): Int = state.value as Int

/** The tournaments tab: every tournament, the selected one opened below its name. */
@Composable
fun CasinoTournamentsScreen(activity: CasinoActivity, viewModel: CasinoTournamentsViewModel) {
    // Keyed on Unit, so loading runs once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadTournaments() }
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(viewModel, SetFlagOnTrue(viewModel, 0) as (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult)
    Column {
        // Each tournament gets its position, which is what selection compares against.
        viewModel.tournaments.value.forEachIndexed { index, tournament -> CasinoTournaments(index, tournament, viewModel) }
    }
}

/**
 * One tournament: its name selects it. A pending result selects it once it is composed; the selected one loads
 * its rewards and games and shows them.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CasinoTournaments(index: Int, tournament: CasinoTournamentsUI, viewModel: CasinoTournamentsViewModel) {
    // Keyed on index, this runs once per position when the row first composes.
    LaunchedEffect(index, block = LaunchCoroutine(index, 0, null, viewModel) as suspend CoroutineScope.() -> Unit)
    Text(tournament.name, Modifier.padding(8.dp).clickable(onClick = SetSelection(viewModel, index, 0) as () -> Unit), style = titleTextStyle)
    // With no entry under the default key the first tournament is open: an empty map gives 0,
    // which matches index 0 only.
    if ((viewModel.selections[CasinoTournamentsViewModel.defaultSelectionKey()] ?: 0) == index) {
        // Starts when this tournament becomes the selected one and is cancelled when it stops
        // being so.
        LaunchedEffect(index, block = LaunchCoroutine(index, 2, null, viewModel) as suspend CoroutineScope.() -> Unit)
        // Remembered inside the selected branch, so windowSize and screenState start fresh each
        // time a tournament is opened again.
        val windowSize = remember { mutableStateOf<Any?>(null) }
        val screenState = remember { CasinoTournamentsScreenState() }
        app.casino2.CasinoTournaments(
            true, tournament, index, viewModel, ClearBooleanStateAction(viewModel, 0), windowSize, SetFlagOnTrue(viewModel, 1),
            screenState, ClearBooleanStateAction(viewModel, 0), ClearBooleanStateAction(viewModel, 0), q_2(currentComposer), 0,
        )
    }
}
