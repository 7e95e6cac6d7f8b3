/*
 * Builds the casino search screen in Compose. CasinoSearchScreen gathers state from view models
 * that are passed in or supplied by Hilt, starts the one-time loads, and hands everything to
 * SearchContent, which draws the screen. SearchContent keeps the typed query and the selected
 * category id in remembered state. It reads games, categories and lucky games as ResultEvent
 * values, taking list data only from a Success state and using an empty list otherwise. A
 * scrolling column over a cropped background shows either the lucky grid, or search results
 * followed by recently played games.
 */
@file:JvmName("CasinoSearchKt")

package app.casino

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.SearchCasinoCategoryUI
import com.bumptech.glide.LuckyGames.LuckyGameGrid
import com.bumptech.glide.GameGrids.GameGrid
import common.SectionTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lobby.CasinoListComponent
import lobby.CasinoListener
import placeholder.placeholderGames
import result.ResultEvent
import result.Success
import theme.titleTextStyle
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoViewModel
import app.viewmodel2.ListViewModel
import app.casino.compose.ClickableBox
import widgets.GamesLoadingList

@Composable
fun CasinoSearchScreen(
    activity: CasinoActivity,
    listener: CasinoListener,
    onExplore: (String) -> Unit,
    viewModel: CasinoViewModel,
    searchResult: State<ResultEvent?>,
    mainViewModel: CasinoMainViewModel = hiltViewModel(),
    listViewModel: ListViewModel = hiltViewModel()
) {
    // True only when the passed result is a Success whose data is non-null. It keys the effect
    // collector, gates one lucky-grid click handler, and is handed on as isLoadingEnabled.
    val initialLoadingEnabled = searchResult.value?.state is Success<*> &&
        (searchResult.value?.state as Success<*>).data != null
    val scrollState = rememberScrollState()
    val recentlyPlayed = mainViewModel.recentlyPlayed.value
    val searchGames = mainViewModel.searchGames.observeAsState()
    val searchCategories = mainViewModel.searchCategories.observeAsState()
    val searchResultList = listViewModel.searchResultList.value

    // Because the effect is keyed on initialLoadingEnabled, a change of that flag cancels the
    // running collection and starts a new one. Each emitted effect is consumed and dropped.
    LaunchedEffect(initialLoadingEnabled) {
        mainViewModel.effect.collect {}
    }

    // Sends an empty query once, on first composition, before any typing reaches onQueryChange.
    LaunchedEffect(Unit) {
        mainViewModel.onQueryChange("")
    }
    // Loads the filter model from the activity once. The onDispose block is empty, so nothing is
    // undone when the screen leaves composition.
    DisposableEffect(Unit) {
        mainViewModel.loadFilterModel(activity)
        onDispose { }
    }

    // Launched once when the screen enters composition
    LaunchedEffect(Unit) {
        // The load runs in the view model's scope on the IO dispatcher, not in the effect's own
        // scope. It therefore keeps running if this composable leaves composition.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadSearchData()
        }
    }

    // onQueryChange goes down as a function reference, and search is wrapped in a plain (String,
    // Int) lambda that passes the query and category id.
    SearchContent(
        activity = activity,
        listener = listener,
        onExplore = onExplore,
        scrollState = scrollState,
        recentlyPlayed = recentlyPlayed,
        searchGames = searchGames,
        searchCategories = searchCategories,
        onQueryChange = mainViewModel::onQueryChange,
        onSearch = { query, categoryId -> mainViewModel.search(query, categoryId) },
        viewModel = viewModel,
        isLoadingEnabled = initialLoadingEnabled,
        searchResultList = searchResultList
    )
}

/**
 * Draws the search screen from the given state. The mainViewModel default is resolved through Hilt
 * again, and here only its luckyGames holder is read.
 */
@Composable
fun SearchContent(
    activity: CasinoActivity,
    listener: CasinoListener,
    onExplore: (String) -> Unit,
    scrollState: ScrollState,
    recentlyPlayed: List<*>,
    searchGames: State<ResultEvent?>,
    searchCategories: State<ResultEvent?>,
    onQueryChange: (String) -> Unit,
    onSearch: (String, Int) -> Unit,
    viewModel: CasinoViewModel,
    isLoadingEnabled: Boolean,
    searchResultList: List<*>,
    mainViewModel: CasinoMainViewModel = hiltViewModel()
) {
    // Resolves string resource ids through the activity so that child composables receive
    // localized text.
    val translate: (Int) -> String = { activity.getString(it) }
    val isSearchLoading = viewModel.isSearchLoading.value
    Log.e("LOADING", "SEARCH LOADING - $isSearchLoading")
    // A value of -1 means no category has been chosen. It is displayed as
    // SearchCasinoCategoryUI.DEFAULT_CATEGORY_ID but is sent to onSearch unchanged.
    val selectedCategoryId = remember { mutableStateOf(-1) }
    val searchQuery = remember { mutableStateOf("") }
    // The value is recomputed on every recomposition, so categories.value tracks the latest
    // searchCategories. A Success whose data is null yields null, which the checks below treat
    // differently from an empty list.
    val categories = rememberUpdatedState(
        if (searchCategories.value?.state is Success<*>) {
            (searchCategories.value?.state as Success<*>).data as List<*>?
        } else {
            emptyList<Any>()
        }
    )
    Log.e("SEARCH RESPONSE ", "${categories.value} $isSearchLoading")
    val games = rememberUpdatedState(
        if (searchGames.value?.state is Success<*>) {
            (searchGames.value?.state as Success<*>).data as List<*>?
        } else {
            emptyList<Any>()
        }
    )
    // Flipped by the feeling-lucky button. When true, the lucky grid replaces the search results
    // and the recently played section.
    val isLucky = remember { mutableStateOf(false) }
    var luckyGames: List<*> = emptyList<Any>()
    // Only the holder object is remembered; its inner value is read fresh on each recomposition.
    // luckyGames falls back to an empty list when that value isn't a Success or its data is null.
    val luckyGamesData = remember { mutableStateOf(mainViewModel.luckyGames) }
    if (luckyGamesData.value.value?.state is Success<*>) {
        luckyGames = (luckyGamesData.value.value?.state as Success<*>).data as List<*>? ?: emptyList<Any>()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Image(
            painter = painterResource(R.drawable.casino_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Tapping empty space in the column hides the keyboard. The half-transparent black layer
        // dims the background image.
        Column(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.5f))
                .fillMaxSize()
                .verticalScroll(scrollState)
                .clickable { activity.hideKeyboard() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The explore entry sits at the top and hands its string to onExplore.
            EntryPointBar(translate(R.string.label_explore), onExplore)

            CustomSearchBox(
                placeholder = translate(R.string.search_placeholder_text),
                // A new text resets the category and searches with the search action (onSearch) held in its state.
                onQuery = SearchHandler(selectedCategoryId, searchQuery, onQueryChange, viewModel, rememberUpdatedState(onSearch)) { search, query ->
                    if (!(query as String?).isNullOrEmpty()) (search as (String, Int) -> Unit)(query, selectedCategoryId.value)
                    Unit
                } as (String) -> Unit,
                onImFeelingLucky = {
                    isLucky.value = !isLucky.value
                },
                isLucky = isLucky.value
            )

            // In lucky mode, the title and grid appear only when luckyGames has items, and
            // recently played games are not drawn.
            if (isLucky.value) {
                if (luckyGames.isNotEmpty()) {
                    Text(
                        text = translate(R.string.im_feeling_lucky_label).uppercase(),
                        modifier = Modifier.padding(vertical = 25.dp),
                        style = titleTextStyle
                    )
                }
                if (luckyGames.isNotEmpty()) {
                    // Of the three click handlers, only the second is ignored while
                    // isLoadingEnabled is false.
                    LuckyGameGrid(
                        luckyGames,
                        { onExplore(it) },
                        { if (isLoadingEnabled) onExplore(it) },
                        { onExplore(it) },
                        isLoadingEnabled,
                        null,
                        null
                    )
                }
            } else {
                // While a search is loading, a fixed placeholder list is drawn instead of any
                // results.
                if (isSearchLoading) {
                    GamesLoadingList(ArrayList(placeholderGames), {}, false)
                } else {
                    // No-results appears only for a non-empty query when both lists are empty
                    // rather than null. For example, a Success with null category data skips this
                    // branch and falls through to the checks below.
                    if (searchQuery.value.isNotEmpty() && games.value?.isEmpty() == true &&
                        categories.value?.isEmpty() == true
                    ) {
                        NoResults(
                            searchQuery.value,
                            translate,
                            Modifier.background(Color.Transparent)
                        )
                    } else {
                        val categoryList = categories.value
                        if (categoryList != null && categoryList.isNotEmpty()) {
                            // Category choices need both a non-empty query and a non-empty
                            // category list.
                            if (searchQuery.value.isNotEmpty()) {
                                SearchCategories(
                                    categories.value ?: emptyList<Any>(),
                                    if (selectedCategoryId.value == -1) {
                                        SearchCasinoCategoryUI.DEFAULT_CATEGORY_ID
                                    } else {
                                        selectedCategoryId.value
                                    },
                                    { categoryId: Int ->
                                        activity.hideKeyboard()
                                        // Choosing a category stores it and reruns the search
                                        // straight away with the current query, so the grid
                                        // refreshes without retyping.
                                        selectedCategoryId.value = categoryId
                                        onSearch(searchQuery.value, categoryId)
                                    },
                                    translate
                                )
                            }
                        }

                        val gameList = games.value
                        if (gameList != null) {
                            if (gameList.isNotEmpty() && searchQuery.value.isNotEmpty()) {
                                GameGrid(ArrayList(gameList), { listener.onGameClick(it) })
                                // A count of whole pages means more results may follow
                                if (gameList.size % 52 == 0) {
                                    Spacer(
                                        modifier = Modifier
                                            .height(40.dp)
                                    )
                                    ClickableBox(Modifier) {
                                        // Repeats the search with the same query and the stored
                                        // category id, which is still -1 if the user never picked
                                        // a category.
                                        onSearch(searchQuery.value, selectedCategoryId.value)
                                    }
                                }
                            }
                        }

                        // With no query, suggestions from listViewModel's search result list are
                        // shown, and the grid branch above draws nothing.
                        if (searchQuery.value.isEmpty()) {
                            SuggestedGames({ listener.onGameClick(it) }, searchResultList)
                        }
                    }
                }

                // The title is hidden for an empty list, but CasinoListComponent is still composed
                // with that empty list.
                if (recentlyPlayed.isNotEmpty()) {
                    SectionTitle(translate(R.string.recently_played))
                }
                CasinoListComponent(
                    ArrayList(recentlyPlayed),
                    { listener.onGameClick(it) },
                    {},
                    viewModel,
                    isLoadingEnabled
                )
                // Adds 70dp of extra scroll room below the recently played list.
                Spacer(modifier = Modifier.height(70.dp))
            }
        }
    }
}
