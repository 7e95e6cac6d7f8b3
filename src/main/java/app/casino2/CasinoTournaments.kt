/*
 * Composes an opened tournament: CasinoTournaments runs TournamentDetails inside a restart group.
 * TournamentDetails shows rewards once its effect stores a matching tournament; its buttons show
 * the game search through booleanState, or set the guide and leaderboard flags on the activity's
 * view model. TournamentGameSearch keeps picked providers, a page limit and a query as local
 * state, derives game lists from them and passes them all to one content lambda in a Scaffold.
 * FilterPanel is the search field, and TournamentLeaderboardsNavGraph draws the leaderboard
 * overlay.
 */
package app.casino2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.casino.actions.AssignAndRun
import app.casino.actions.LaunchCoroutine
import a30.CasinoTaskLambda
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import app.casino.actions.ClearAction
import app.casino.actions.LaunchWithFirstName
import app.casino.gamelist.GameClickHandler
import app.casino.theme.labelTextStyle
import app.viewmodel2.CasinoTournamentsViewModel
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.GameUI
import s1.q_2
import tournaments.CasinoTournamentsScreenState

/**
 * A tournament opened: its rewards, the search of its games, its guide and its leaderboard (which opens for the
 * player by first name). [onGroupClick] hears when the leaderboard opens.
 */
fun CasinoTournaments(
    enabled: Boolean, tournament: CasinoTournamentsUI, currentTab: Int, viewModel: CasinoTournamentsViewModel, onDismiss: () -> Any?,
    windowSize: State<Any?>, onGroupClick: Function1<Any?, Any?>, screenState: CasinoTournamentsScreenState, onSlotEventReceived: () -> Any?,
    onResultsLoaded: () -> Any?, composer: q_2, changed: Int,
) {
    composer.c.startRestartGroup(-1316416102)
    composer.call { TournamentDetails(tournament, currentTab, viewModel, onDismiss, onGroupClick) }
    // The recomposer captures every argument, changed included, so a re-run repeats this call with
    // the same values.
    composer.r()?.d = CasinoTournamentsRecomposer(
        enabled, tournament, currentTab, viewModel, onDismiss, windowSize, onGroupClick, screenState, onSlotEventReceived, onResultsLoaded, changed,
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun TournamentDetails(tournament: CasinoTournamentsUI, index: Int, viewModel: CasinoTournamentsViewModel, onDismiss: () -> Any?, onGroupClick: Function1<Any?, Any?>) {
    val activity = LocalContext.current as CasinoActivity
    val shown = remember { mutableStateOf<Any?>(null) }
    // The effect restarts each time the observed rewards value changes and hands shown to
    // CasinoTaskLambda; the cast gives that block the suspend type LaunchedEffect takes.
    LaunchedEffect(viewModel.rewardsLiveData.observeAsState().value, block = CasinoTaskLambda(viewModel, shown, null, 14) as suspend CoroutineScope.() -> Unit)
    // Rewards show only if shown holds a CasinoTournamentsUI with this tournament's id; null, any
    // other type, another tournament's id or a null rewards list all give an empty list.
    val rewards = (shown.value as? CasinoTournamentsUI)?.takeIf { it.id == tournament.id }?.rewards.orEmpty()
    Column(Modifier.padding(8.dp)) {
        rewards.forEach { Text("${it.place}. ${it.reward}", color = Color.White) }
        Row {
            Text(stringResource(R.string.search_games), Modifier.padding(8.dp).clickable { viewModel.booleanState.value = true }, color = Color.White)
            Text(
                stringResource(R.string.how_to_play),
                Modifier.padding(8.dp).clickable { activity.viewModel.openCasinoTournamentsPlayGuide.value = true },
                color = Color.White,
            )
            Text(stringResource(R.string.leaderboard), Modifier.padding(8.dp).clickable {
                // On a tap, in this order: LaunchWithFirstName is built with the account and view
                // model and invoked with this tab index, onGroupClick receives true, and then the
                // activity's leaderboard flag is set.
                LaunchWithFirstName(activity.viewModel.account, viewModel, 0, 0).invoke(index)
                onGroupClick(true)
                activity.viewModel.openTournamentLeaderboard.value = true
            }, color = Color.White)
        }
        if (viewModel.booleanState.value) TournamentGameSearch(tournament, index, viewModel, onDismiss, activity)
    }
}

/**
 * The tournament's games by provider filter (50 a page) or by the typed name, in a search screen; the tournament it is
 * opened for stays selected.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun TournamentGameSearch(tournament: CasinoTournamentsUI, index: Int, viewModel: CasinoTournamentsViewModel, onDismiss: () -> Any?, activity: CasinoActivity) {
    // Keyed on index, so the load runs on first composition and again only when index changes, not
    // on every recomposition.
    LaunchedEffect(index, block = LaunchCoroutine(index, 1, null, viewModel) as suspend CoroutineScope.() -> Unit)
    val scroll = rememberScrollState()
    val query = remember { mutableStateOf<Any?>("") }
    val limit = remember { mutableStateOf<Any?>(1) }
    val picked = remember { mutableStateListOf<Any?>() }
    // derivedStateOf recomputes only when snapshot state it read changes; remember without keys
    // keeps this instance, bound to the first viewModel, picked and limit.
    val items = remember { derivedStateOf(ViewModelGameListFilter(picked, viewModel, limit, 0)) }
    val found = remember { derivedStateOf { GameListFilter(picked, viewModel.searchResults.value, limit, 1).invoke() as List<GameUI> } }
    val showLoader = remember { mutableStateOf<Any?>(false) }
    // True while the model holds more games than limit pages of 50 can show: 120 games with limit
    // 2 gives 120 > 100, so the loader shows; with limit 3, 120 is not above 150, so it hides.
    showLoader.value = viewModel.getGames().size > (limit.value as Int) * 50
    // A tapped search game becomes a CasinoGameUI built from its id, name and provider id, and is
    // selected with section id 0.
    val onGameClick = remember { GameClickHandler { game -> (game as GameUI).let { activity.selectGame(CasinoGameUI(it.id, it.name, it.casinoProviderId), 0) } } }
    // Keyed on viewModel only, so new query, limit or list values reach the content through the
    // captured states instead of through a rebuilt lambda.
    val content = remember(viewModel) {
        CasinoContentLambda(scroll, labelTextStyle, viewModel, onDismiss, query, onGameClick, items, found, showLoader, limit)
    }
    Row {
        tournament.providers.forEach { provider ->
            Text(provider.name, Modifier.padding(4.dp).clickable {
                // The tap wraps a ToggleProvider in two AssignAndRun layers that hold the view
                // model and picked, then invokes the outer layer.
                AssignAndRun(viewModel, picked, AssignAndRun(viewModel, picked, ToggleProvider(picked, provider), 1), 0).invoke()
            }, color = if (provider in picked) Color.Yellow else Color.White)
        }
        Text(stringResource(R.string.clear_filter), Modifier.padding(4.dp).clickable { ClearAction(picked, 0).invoke() }, color = Color.White)
    }
    Scaffold { padding -> content.invoke(padding, q_2(currentComposer), 0) }
}

/** Adds the provider to the picked ones, or takes it out. */
private class ToggleProvider(val picked: MutableList<Any?>, val provider: Any?) : () -> Any {
    override fun invoke(): Any {
        // remove reports whether the provider was present, and the provider is added only if it
        // was not: starting from [], a tap on A gives [A] and a second tap gives [].
        if (!picked.remove(provider)) picked.add(provider)
        return Unit
    }
}

/** The search field, called with an explicit composer: a single line whose keyboard action searches. */
object FilterComposables {
    @JvmStatic
    fun FilterPanel(
        modifier: Modifier, value: String, enabled: Boolean, style: TextStyle, onValueChange: Function1<Any?, Any?>, onSearch: Function1<Any?, Any?>,
        composer: q_2, changed: Int, default: Int,
    ) {
        composer.c.startRestartGroup(-2035531874)
        composer.call {
            // Bit 4 of default forces the field enabled: default 4 gives 4 and 4 = 4, which is not
            // 0, so the field is enabled even when enabled is false; default 0 leaves the choice
            // to enabled. The search action sends value as of this composition.
            BasicTextField(
                value, { onValueChange(it) }, modifier, enabled = default and 4 != 0 || enabled, textStyle = style, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search), keyboardActions = KeyboardActions(onSearch = { onSearch(value) }),
            )
        }
        composer.r()?.d = ComposeContentLambda(modifier, value, enabled, style, onValueChange, onSearch, changed, default)
    }
}

val closeButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }

/** The leaderboard overlay: the player the tournament was opened for, the tournament's rewards and its results. */
fun TournamentLeaderboardsNavGraph(modifier: Modifier, onClose: () -> Any?, viewModel: CasinoTournamentsViewModel, composer: q_2, changed: Int) = composer.call {
    // Unlike the details view, no tournament id check is made here; a null value or a null rewards
    // list gives an empty list.
    val rewards = viewModel.rewardsLiveData.observeAsState().value?.rewards.orEmpty()
    LaunchedEffect(viewModel.selected()) { viewModel.loadResults() }
    Column(modifier) {
        Text(stringResource(R.string.leaderboard), color = Color.White)
        Text(viewModel.playerName.value, color = Color.White)
        rewards.forEach { Text("${it.place}. ${it.reward}", color = Color.White) }
        // Each result is read as a map, and points are truncated toward zero to an Int, so name P
        // with 12.7 points prints "P: 12".
        viewModel.results.value.forEach { val result = it as Map<*, *>; Text("${result["name"]}: ${(result["points"] as Number).toInt()}", color = Color.White) }
        Text(stringResource(R.string.close), Modifier.clickable { onClose() }, color = Color.White)
    }
}
