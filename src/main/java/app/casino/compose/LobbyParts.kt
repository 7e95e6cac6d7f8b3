package app.casino.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import a30.CasinoTaskLambda
import app.casino.CounterAction
import app.casino2.DaoWriteAction
import app.lambdas.ToggleFlag
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoPageViewModel
import app.viewmodel2.jsonList
import app.viewmodel2.launchTask
import app.viewmodel2.resultList
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import com.google.gson.JsonObject
import dh.ReportResultState.Success
import kotlinx.coroutines.CoroutineScope
import result.ReportResultData
import result.ReportResultState

/** The items of a JSON answer held in a screen state, each a JSON object. */
fun items(state: Any?): List<JsonObject> = jsonList((state as? ReportResultState)?.result ?: state, Array<JsonObject>::class.java)

fun JsonObject.text(name: String): String = get(name)?.asString ?: ""

/** Navigation links; a tap goes to the link's route: the casino home (task 3) or another casino section (task 8). */
@Composable
fun NavigationLinks(activity: CasinoActivity, links: List<JsonObject>) = Row {
    links.forEach { link ->
        Text(link.text("name"), Modifier.padding(8.dp).clickable {
            val route = link.text("route")
            activity.viewModel.sectionName.value = route
            val navigation = activity.navigationViewModel
            if (route == HOME) navigation.launchTask(navigation, activity.casinoGamesViewModel, 3) else navigation.launchTask(navigation, activity.viewModel, 8)
        }, color = Color.Cyan)
    }
}

const val HOME = "CASINO"

/** The section the player opened: its games (200, loaded by case 8), 20 more a tap on "show more", and back to the page. */
@Composable
fun OpenedSection(main: CasinoMainViewModel, activity: CasinoActivity) {
    val section = main.openedSection.value ?: return
    val pages = remember(section) { mutableStateOf<Any?>(1) }
    val event = main.sectionGames.collectAsState().value[main.pageSections.indexOfFirst { it.sectionId == section.id }]
    val games = ((event?.state as? Success<*>)?.data as? List<*>).orEmpty()
    Text(section.title, Modifier.padding(8.dp), color = Color.White)
    games.take(pages.value as Int * 20).forEach { game ->
        Text((game as CasinoGameUI).name ?: "", Modifier.padding(4.dp).clickable { activity.selectGame(game, section.id) }, color = Color.White)
    }
    if (games.size > pages.value as Int * 20) Text(stringResource(R.string.show_more), Modifier.clickable(onClick = CounterAction(3, pages) as () -> Unit))
    Text(stringResource(R.string.back), Modifier.padding(8.dp).clickable { main.openedSection.value = null }, color = Color.White)
}

/**
 * The page's promotions with the player's progress (case 14), below their header kept on the device; they load again
 * when the page tells of progress. A tap on one opens its progress report (case 15) from the promotion loaded alone.
 */
@Composable
fun Promotions(page: CasinoPageViewModel) {
    val progress = page.progressLiveData.observeAsState().value
    LaunchedEffect(progress) {
        page.load()
        page.loadHeader()
    }
    val promotions = items(page.pageData.observeAsState().value)
    LaunchedEffect(promotions) { page.store(promotions.map { it["id"].asLong }) }
    page.header.value?.let { Text(it.title, Modifier.padding(8.dp), color = Color.Yellow) }
    val opened = items(ReportResultData(listOfNotNull((page.promotion.value as? ReportResultData)?.data))).firstOrNull()
    promotions.forEach { promotion ->
        val id = promotion["id"].asLong
        val expanded = remember { mutableStateOf<Any?>(false) }
        Text("${promotion.text("name")} ${promotion["progress"].asInt}%", Modifier.padding(4.dp).clickable {
            ToggleStateAction(expanded, ToggleFlag(), 0).invoke()
            if (expanded.value == true) page.expand(id)
        }, color = Color.White)
        if (expanded.value == true && "$id" in page.casinoNavigationRepository.expandedPromotions && opened?.get("id")?.asLong == id) {
            Text(opened.text("report"), color = Color.LightGray)
        }
    }
}

/** Whether the soft keyboard is open while the player types a search: the view's listener (kind 0) and task 12. */
@Suppress("UNCHECKED_CAST")
@Composable
fun KeyboardState() {
    val view = LocalView.current
    val visibility = remember { mutableStateOf<Any?>(null) }
    val open = remember { mutableStateOf(false) }
    DisposableEffect(view, effect = DaoWriteAction(0, view, visibility) as DisposableEffectScope.() -> DisposableEffectResult)
    LaunchedEffect(visibility.value, block = CasinoTaskLambda({ it: Any? -> open.value = it as Boolean }, visibility, null, 12) as suspend CoroutineScope.() -> Unit)
    Text(stringResource(if (open.value) R.string.keyboard_open else R.string.keyboard_closed), Modifier.padding(8.dp), color = Color.Gray)
}
