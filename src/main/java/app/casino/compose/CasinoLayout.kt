/*
 * Assembles the lobby from several view models through a chain of LaunchedEffects. The first
 * starts the navigation, home, search and provider loads. Arriving navigation items pick the
 * section whose route matches the destination and request its pages. The pages trigger the
 * provider request, and a selected page number triggers the page, banner and provider loads.
 * Results come back as LiveData or StateFlow into one Column, where navState chooses search,
 * tournaments or the scrolling page content.
 */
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.launch
import refresh.RefreshState
import androidx.compose.ui.viewinterop.AndroidView
import slider.SliderView
import androidx.hilt.navigation.compose.hiltViewModel
import app.casino.CasinoSearchScreen
import app.casino.modal.CasinoModalSheet
import app.casino.modal.ModalState
import app.casino.sections.CasinoPageChangeHandler
import app.casino.sections.SectionsContent
import app.casino.ui.CasinoUiState
import app.viewmodel2.CasinoPageViewModel
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.CasinoViewModel
import app.viewmodel2.ListViewModel
import app.viewmodel2.jsonList
import app.casino.CounterAction
import app.viewmodel2.launchTask
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.usecase.model.GetCasinoNavigations
import be.evvaria.meridianbet.core.usecase.model.GetCasinoPagesValue
import com.google.gson.JsonObject
import result.ReportResultData
import result.ReportResultError
import viewmodel.CasinoBannersViewModel
import viewmodel.CasinoHomeViewModel
import viewmodel.CasinoSearchViewModel
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import casino2.CasinoTournamentsScreen
import kotlin.jvm.internal.Ref
import result.ResultEvent
import theme.titleTextStyle

/**
 * The lobby: the title (it opens the pages modal), the casino's navigation (and the reached section's own), a tab per
 * page of the reached section plus search, tournaments, providers, guide and reload, the load progress, then what
 * [navState] points at: the page's banners, error, sections (or the section opened) and promotions by default.
 * Optional bars above and below.
 */
@Suppress("UNCHECKED_CAST")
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
    val navigation = activity.navigationViewModel
    val main = activity.casinoGamesViewModel
    val pagesViewModel = activity.pagesViewModel
    // These belong to the current ViewModelStoreOwner through hiltViewModel, while the three above
    // are the activity's own and shared with it.
    val listViewModel: ListViewModel = hiltViewModel()
    val pageViewModel: CasinoPageViewModel = hiltViewModel()
    val providers: CasinoProvidersViewModel = hiltViewModel()
    val home: CasinoHomeViewModel = hiltViewModel()
    val banners: CasinoBannersViewModel = hiltViewModel()
    val search: CasinoSearchViewModel = hiltViewModel()
    // Keyed on Unit, so it runs once when the layout enters composition and not on recomposition;
    // it sets the inputs that start the first loads and launches task 9.
    LaunchedEffect(Unit) {
        navigation.navigationInput.value = GetCasinoNavigations(HOME)
        home.homeInput.value = Unit
        search.searchInput.value = Unit
        main.launchTask(main, providers, 9)
        viewModel.loadSearchData()
    }
    // The casino sections of the navigation; the destination's pages and own navigations load when it is reached.
    val links = items(navigation.navigationItems.observeAsState().value)
    val destination = navigation.destination.observeAsState().value ?: HOME
    // Null while the links are still empty or none has the destination's route.
    val reached = links.firstOrNull { it.text("route") == destination }
    // Runs again whenever the matched link changes; the link must carry a numeric id, or asInt
    // fails.
    LaunchedEffect(reached) {
        reached ?: return@LaunchedEffect
        navigation.pagesInput.value = GetCasinoPagesValue(reached["id"].asInt)
        navigation.showNavigations(destination)
    }
    val pages = navigation.pages.observeAsState().value
    // Only a non-null answer is passed on: the view model shows the pages, then providers are
    // requested with 0 and the resulting page list.
    LaunchedEffect(pages) {
        pages ?: return@LaunchedEffect
        viewModel.showPages(pages)
        pagesViewModel.requestProviders(0, viewModel.pages.value)
    }
    val providerRequest = pagesViewModel.providerRequest.observeAsState().value
    LaunchedEffect(providerRequest) { providerRequest?.let { viewModel.getProviders(it.casinoPageId) } }
    val pageProviders = viewModel.pageProviders.collectAsState().value?.result
    // An error result puts the pages view model in its error state; any other result, including
    // none, clears pageState.
    LaunchedEffect(pageProviders) {
        if (pageProviders is ReportResultError) pagesViewModel.showPageState(pageProviders) else pagesViewModel.pageState.value = null
    }
    val sections = listViewModel.sectionsByPage.observeAsState().value
    val suggested = search.searchList.observeAsState().value
    LaunchedEffect(suggested) { listViewModel.searchResultList.value = jsonList(suggested, Array<CasinoGameUI>::class.java) }
    val page = viewModel.selectedPage.value
    // Zero means no page is selected, so nothing loads; any other page loads the page, its banners
    // (task 4, keyed by the page number as text) and providers (task 1).
    LaunchedEffect(page) {
        if (page == 0) return@LaunchedEffect
        viewModel.loadPage(page)
        banners.launchTask(banners, page.toString(), 4)
        providers.launchTask(providers, pageViewModel, 1)
    }
    val onPageChange = remember { CasinoPageChangeHandler(Ref.IntRef(), viewModel) }
    // A refresh shows its indicator until the page's sections have loaded again; it then ends (kind 5) and the page goes to its top.
    val refreshing = remember { mutableStateOf(false) }
    val refresh = remember { RefreshState(RefreshState.OffsetAnimator(0f), RefreshState.Indicator(refreshing)) }
    val scroll = rememberScrollState()
    val progress = main.progress.collectAsState().value
    // Runs on every sections change, including the first composition with a null value; a refresh
    // is ended only if one is pending.
    LaunchedEffect(sections) {
        listViewModel.showSections(sections, pagesViewModel, main)
        if (refreshing.value) refresh.finish(this) { launch { scroll.scrollTo(0) } }
    }
    // Recomputed only when the account state changes; a present result is wrapped in a ResultEvent
    // for the search screen, otherwise the value is null.
    val account = remember { derivedStateOf { viewModel.account.value?.result?.let { ResultEvent.of(it) } } }
    Column(Modifier.fillMaxSize()) {
        topBar?.invoke()
        // The cast to JsonObject fails if the home answer's data is anything else.
        val homeTitle = (home.homePage.observeAsState().value as? ReportResultData)?.data?.let { (it as JsonObject).text("title") }
        // text returns "" for a missing name, so a reached link without a name shows an empty
        // heading. Only a null value falls back to title, and an empty title falls back to
        // uiState.title.
        val heading = if (destination == HOME) homeTitle else reached?.text("name")
        Text(heading ?: title.ifEmpty { uiState.title }, Modifier.padding(12.dp).clickable(onClick = CounterAction(0, viewModel.showPagesModal) as () -> Unit), style = titleTextStyle)
        NavigationLinks(activity, links)
        if (destination != HOME) NavigationLinks(activity, items(navigation.navigations.observeAsState().value))
        Row {
            // A page tab switches to the lobby route and closes any opened section before changing
            // page, so that page's sections show.
            viewModel.pages.value.forEach { page ->
                Text(page.name, Modifier.padding(8.dp).clickable {
                    onEvent(CasinoActivity.ROUTE_LOBBY)
                    main.openedSection.value = null
                    onPageChange(page)
                }, color = Color.White)
            }
            Text(stringResource(R.string.search), Modifier.padding(8.dp).clickable { onEvent(CasinoActivity.ROUTE_SEARCH) }, color = Color.White)
            Text(stringResource(R.string.tournaments), Modifier.padding(8.dp).clickable { onEvent(CasinoActivity.ROUTE_TOURNAMENTS) }, color = Color.White)
            Text(stringResource(R.string.providers), Modifier.padding(8.dp).clickable { onEvent(CasinoModalSheet.FILTER) }, color = Color.White)
            Text(stringResource(R.string.how_to_play), Modifier.padding(8.dp).clickable { viewModel.openCasinoPlayGuide.value = true }, color = Color.White)
            Text(stringResource(R.string.refresh), Modifier.padding(8.dp).clickable {
                // Setting the flag before task 7 makes the next sections update end the refresh,
                // and the bar stays visible until then.
                refreshing.value = true
                main.launchTask(main, listViewModel, 7)
            }, color = Color.White)
        }
        // progress is a percentage: 40 draws the bar at 0.4, and 100 hides it unless a refresh is
        // running; the bar moves with the refresh animator's offset.
        if (progress < 100 || refreshing.value) LinearProgressIndicator(progress / 100f, Modifier.fillMaxWidth().offset { IntOffset(0, refresh.offsetAnimator.offset.toInt()) })
        when (navState.value) {
            CasinoActivity.ROUTE_SEARCH -> {
                KeyboardState()
                CasinoSearchScreen(activity, activity, { onBack() }, viewModel, account)
            }
            CasinoActivity.ROUTE_TOURNAMENTS -> CasinoTournamentsScreen(activity, hiltViewModel())
            else -> Column(Modifier.verticalScroll(scroll)) {
                val bannerTitles = items(banners.banners.observeAsState().value).map { it.text("title") }
                // AndroidView creates the slider once, and the update block passes it the current
                // titles on each recomposition; there is no slider while there are no titles.
                if (bannerTitles.isNotEmpty()) AndroidView(::SliderView, Modifier.fillMaxWidth().padding(8.dp)) { it.show(bannerTitles) }
                val details = (viewModel.casinoRepository.page.observeAsState().value?.result as? ReportResultData)?.data as? Map<*, *>
                details?.get("description")?.let { Text(it.toString(), Modifier.padding(8.dp), color = Color.White) }
                pagesViewModel.errorState.value?.let { Text(stringResource(R.string.error_general), Modifier.padding(12.dp), color = Color.Red) }
                // An opened section replaces the page's sections; with neither an opened section
                // nor a selected page, only banners, description, error and promotions appear.
                if (main.openedSection.value != null) OpenedSection(main, activity)
                else if (page != 0) SectionsContent(activity, page, emptyList(), { activity.selectGame(it, 0) }, listViewModel, activity)
                Promotions(pageViewModel)
            }
        }
        bottomBar?.invoke()
        overlay?.invoke()
    }
}
