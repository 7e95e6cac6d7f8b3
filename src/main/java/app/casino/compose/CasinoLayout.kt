package app.casino.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.casino.CasinoSearchScreen
import app.casino.modal.CasinoModalSheet
import app.casino.modal.ModalState
import app.casino.sections.CasinoPageChangeHandler
import app.casino.sections.SectionsContent
import app.casino.ui.CasinoUiState
import app.viewmodel2.CasinoViewModel
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import casino2.CasinoTournamentsScreen
import kotlin.jvm.internal.Ref
import result.ResultEvent
import theme.titleTextStyle

/**
 * The lobby: the title (it opens the pages modal), a tab per page plus search and tournaments, then what
 * [navState] points at. Optional bars above and below.
 */
@Composable
fun CasinoLayout(
    activity: CasinoActivity,
    title: String,
    navState: State<Any?>,
    uiState: CasinoUiState,
    onEvent: (Any?) -> Unit,
    onBack: () -> Unit,
    viewModel: CasinoViewModel,
    modalState: ModalState,
    topBar: (@Composable () -> Unit)?,
    bottomBar: (@Composable () -> Unit)?,
    overlay: (@Composable () -> Unit)?,
) {
    LaunchedEffect(Unit) { viewModel.loadSearchData() }
    val onPageChange = remember { CasinoPageChangeHandler(Ref.IntRef(), viewModel) }
    val account = remember { derivedStateOf { viewModel.account.value?.result?.let { ResultEvent.of(it) } } }
    Column(Modifier.fillMaxSize()) {
        topBar?.invoke()
        Text(title.ifEmpty { uiState.title }, Modifier.padding(12.dp).clickable { viewModel.showPagesModal.value = true }, style = titleTextStyle)
        Row {
            viewModel.pages.value.forEach { page ->
                Text(page.name, Modifier.padding(8.dp).clickable { onEvent(CasinoActivity.ROUTE_LOBBY); onPageChange(page) }, color = Color.White)
            }
            Text(stringResource(R.string.search), Modifier.padding(8.dp).clickable { onEvent(CasinoActivity.ROUTE_SEARCH) }, color = Color.White)
            Text(stringResource(R.string.tournaments), Modifier.padding(8.dp).clickable { onEvent(CasinoActivity.ROUTE_TOURNAMENTS) }, color = Color.White)
            Text(stringResource(R.string.providers), Modifier.padding(8.dp).clickable { onEvent(CasinoModalSheet.FILTER) }, color = Color.White)
            Text(stringResource(R.string.how_to_play), Modifier.padding(8.dp).clickable { viewModel.openCasinoPlayGuide.value = true }, color = Color.White)
        }
        when (navState.value) {
            CasinoActivity.ROUTE_SEARCH -> CasinoSearchScreen(activity, activity, { onBack() }, viewModel, account)
            CasinoActivity.ROUTE_TOURNAMENTS -> CasinoTournamentsScreen(activity, hiltViewModel())
            else -> Column(Modifier.verticalScroll(rememberScrollState())) {
                SectionsContent(activity, viewModel.selectedPage.value, emptyList(), { activity.selectGame(it, 0) }, hiltViewModel(), activity)
            }
        }
        bottomBar?.invoke()
        overlay?.invoke()
    }
}
