/*
 * Draws the lobby's panel for the game in the view model's selectedGameState: a scrolling details
 * column, a row of actions and, while requestedState is true, a dialog confirming real-money play.
 * GameDetails, GameActions and ConfirmDialog are each reached through a Java wrapper (l5_2, m4_2,
 * CasinoDialogs) that gives them their own restart group. Setting selectedGameState to null is how
 * back and close hide the panel.
 */
package casino.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import a30.CasinoTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.casino.actions.SetStateFlags
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoNavigationViewModel
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.CasinoViewModel
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.internal.measurement.m4_2
import game.CasinoGameInfo
import screen.CasinoScreenState

/** The game panel of the lobby's sheet: the selected game's details and its actions; a request goes to [onResult]. */
@Composable
fun GamePanel(
    activity: CasinoActivity, onResult: (Any?) -> Any?, request: CasinoScreenState, viewModel: CasinoViewModel,
    mainViewModel: CasinoMainViewModel, providersViewModel: CasinoProvidersViewModel,
) {
    // Back and close both null selectedGameState, which lands here and draws nothing.
    val game = viewModel.selectedGameState.value ?: return
    // Rebuilt each composition from the game's id, that id as text and its name, empty when the
    // game has none.
    val info = CasinoGameInfo(null, game.id, game.id.toString(), 0, game.name ?: "")
    // Set by the details' click callback and reset to false by their dismiss callback.
    val expanded = remember { mutableStateOf<Any?>(false) }
    Column {
        l5_2.GameDetails(
            activity, info, game.name ?: "", true, rememberScrollState(), { viewModel.selectedGameState.value = null },
            { expanded.value = it }, { expanded.value = false }, expanded, request, viewModel, activity.navigationViewModel,
            androidx.compose.runtime.currentComposer, 0, 0,
        )
        m4_2.GameActions(info, true, onResult, { viewModel.selectedGameState.value = null }, viewModel, providersViewModel, mainViewModel, androidx.compose.runtime.currentComposer, 0)
    }
}

/** The game's details: its name under [title], scrolling, with a back action. */
@Composable
fun GameDetails(
    activity: CasinoActivity, info: CasinoGameInfo, title: String, enabled: Boolean, scrollState: ScrollState, onBack: () -> Any?,
    onClick: (Any?) -> Any?, onDismiss: () -> Any?, expanded: MutableState<Any?>, request: CasinoScreenState, viewModel: CasinoViewModel,
    navigationViewModel: CasinoNavigationViewModel,
) {
    Column(Modifier.verticalScroll(scrollState).padding(8.dp)) {
        Text(title)
        Text(stringResource(R.string.back), Modifier.clickable(enabled = enabled) { onBack() })
    }
}

/** The game's actions: play for real (after confirming), play the demo, mark or unmark it as a favourite (its flag synced by task 11), close. */
@Suppress("UNCHECKED_CAST")
@Composable
fun GameActions(
    info: CasinoGameInfo, enabled: Boolean, onSelect: (Any?) -> Any?, onClose: () -> Any?, viewModel: CasinoViewModel,
    providersViewModel: CasinoProvidersViewModel, mainViewModel: CasinoMainViewModel,
) {
    val game = viewModel.getSelectedGame()
    // Keyed on game, so each newly selected game starts as not favourite until the sync task runs.
    val favourite = remember(game) { mutableStateOf(false) }
    // One block per game serves both the launch on selection and the relaunch after each toggle.
    val syncFavourite = remember(game) { CasinoTaskLambda(game, favourite, null, 11) as suspend CoroutineScope.() -> Unit }
    val scope = rememberCoroutineScope()
    // Reruns, cancelling the last run, whenever the selected game changes.
    LaunchedEffect(game, block = syncFavourite)
    Row(Modifier.padding(8.dp)) {
        // Play never requests the provider itself; the real-money request is made only from the
        // dialog's confirm below.
        Text(stringResource(R.string.play), Modifier.padding(4.dp).clickable(enabled = enabled) { SetStateFlags(viewModel, 0).invoke() })
        // Demo goes to the provider at once, kind 0, with no dialog.
        Text(stringResource(R.string.demo), Modifier.padding(4.dp).clickable(enabled = enabled) { ProviderRequestAction(onSelect, info, viewModel, 0).invoke() })
        Text(stringResource(if (favourite.value) R.string.favourite_remove else R.string.favourite_add), Modifier.padding(4.dp).clickable {
            // The action receives the flag as it was before the toggle, 1 if favourite; the sync
            // is then relaunched so the label follows.
            FavouriteToggleAction(mainViewModel, game, viewModel, if (favourite.value) 1 else 0).invoke()
            scope.launch(block = syncFavourite)
        })
        Text(stringResource(R.string.close), Modifier.padding(4.dp).clickable { onClose() })
    }
    // Visible while requestedState is true; dismiss just sets it back to false.
    CasinoDialogs.confirmDialog(
        viewModel.requestedState.value, info.name, enabled, { viewModel.requestedState.value = false },
        {
            // On confirm: kind 1 state flags, close the dialog, then send the real-money provider
            // request through onSelect.
            SetStateFlags(viewModel, 1).invoke()
            viewModel.requestedState.value = false
            ProviderRequestAction(onSelect, info, viewModel, 1).invoke()
        },
        viewModel, {},
        androidx.compose.runtime.currentComposer, 0,
    )
}

/** Asks to confirm playing [title] for real money. */
@Composable
fun ConfirmDialog(visible: Boolean, title: String, enabled: Boolean, onDismiss: () -> Any?, onConfirm: () -> Any?, viewModel: CasinoViewModel, onValueChange: (Any?) -> Any?) {
    // A tap outside and cancel both call onDismiss; only confirm also needs enabled.
    if (!visible) return
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { Text(stringResource(R.string.play_real), Modifier.clickable(enabled = enabled) { onConfirm() }) },
        dismissButton = { Text(stringResource(R.string.cancel), Modifier.clickable { onDismiss() }) },
        title = { Text(title) },
    )
}
