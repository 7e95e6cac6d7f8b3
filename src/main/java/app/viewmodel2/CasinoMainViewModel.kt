package app.viewmodel2

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.model.SectionUI
import app.network.api.CasinoLobbyClient
import app.sectionconfig.SectionFlags
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.usecase.model.CasinoLaunchGameValue
import be.evvaria.meridianbet.core.usecase.model.GetCasinoGameByIdValue
import casinodata.CasinoDataRepository
import casinodata.CasinoGamesRepository
import app.room.AppDatabase
import be.evvaria.meridianbet.core.modelui.SearchCasinoCategoryUI
import be.evvaria.meridianbet.core.room.model.CasinoGameModel
import be.evvaria.meridianbet.core.room.model.CasinoTagModel
import be.evvaria.meridianbet.core.room.model.FavouriteGameModel
import be.evvaria.meridianbet.core.room.model.RecentGameModel
import be.evvaria.meridianbet.core.usecase.model.FetchCasinoGamesBySectionAndPageValue
import errors.ExceptionError
import androidx.compose.ui.geometry.Offset
import app.altano.DispatchingSuspendLambda
import app.altano.SuspendTaskHolder
import app.gesture.PointerInputHandler
import app.pointer.PointerGestures
import app.pointer.PointerInputBlock
import app.pointer.PointerScope
import kotlin.coroutines.Continuation
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mapping.ResponseMapper
import kotlinx.coroutines.launch
import result.Failure
import result.ReportResultData
import result.ReportResultState
import result.ResultEvent
import talberex.CasinoLaunchGameRepository

class CasinoMainViewModel(
    private val casinoDataRepository: CasinoDataRepository,
    private val casinoLaunchGameRepository: CasinoLaunchGameRepository,
    private val lobby: CasinoLobbyClient,
    private val gamesRepository: CasinoGamesRepository,
    private val database: AppDatabase,
) : ViewModel() {
    /** Each value posted here loads that game into gameState. */
    val gameByIdLiveData = MutableLiveData<GetCasinoGameByIdValue>()
    val gameState = MutableStateFlow<ResultEvent?>(null)
    val launchGameState = MutableStateFlow<ResultEvent?>(null)

    init {
        viewModelScope.launch {
            gameByIdLiveData.asFlow().collect { value ->
                gameState.value = ResultEvent.of(casinoDataRepository.fetch(value))
            }
        }
    }

    /** How far the casino page has loaded, in percent. */
    val progress = MutableStateFlow(0)

    fun setProgress(value: Int) {
        progress.value = value
    }

    /** Forgets the loaded games before a reload. */
    fun clear() {
        sectionGames.value = emptyMap()
    }

    /** The section the player opened to see all its games. */
    val openedSection = mutableStateOf<SectionUI?>(null)

    /** The sections of the page shown, which the casino home loads (CasinoMainLoader). */
    var pageSections: List<CasinoSectionsUI> = emptyList()

    /** Each section's games by the lobby index they were loaded for. */
    val sectionGames = MutableStateFlow<Map<Int, ResultEvent>>(emptyMap())

    /** Loads a section's games (kind 8: its games, beside a ViewModelTask). */
    @Suppress("UNCHECKED_CAST")
    fun openSection(index: Int, section: CasinoSectionsUI) =
        viewModelScope.launch(block = DispatchingSuspendLambda(this, index, section, null, 8) as suspend CoroutineScope.() -> Unit)

    /** Loads limit games of the section from offset into sectionGames under index. */
    fun loadGames(index: Int, sectionId: Int, offset: Int, limit: Int) {
        viewModelScope.launch {
            val result = try {
                ResponseMapper(casinoDataRepository.client.api.getSectionGames(sectionId, offset / limit, limit), 17).toResult()
            } catch (e: Exception) {
                Failure(ExceptionError(e))
            }
            sectionGames.update { it + (index to ResultEvent.of(result)) }
        }
    }

    /** Where the player last pressed on the screen. */
    val lastPress = MutableStateFlow<Offset?>(null)

    /** Each gesture of the screen tells lastPress where it pressed down. */
    fun handlePointerInput(scope: PointerScope, continuation: Continuation<Any?>): Any? =
        PointerGestures.runGestures(scope, PointerInputBlock(2, PointerInputHandler { lastPress.value = it }, null), continuation)

    fun launchGame(value: CasinoLaunchGameValue) {
        viewModelScope.launch {
            val result = try {
                casinoLaunchGameRepository.launchGame(value)
            } catch (e: Exception) {
                Failure(ExceptionError(e))
            }
            launchGameState.value = ResultEvent.of(result)
        }
    }

    val recentlyPlayed = mutableStateOf<List<CasinoGameUI>>(emptyList())
    val luckyGames = mutableStateOf<ResultEvent?>(null)
    val searchGames = MutableLiveData<ResultEvent?>()
    val searchCategories = MutableLiveData<ResultEvent?>()
    /** One-off events for the screen. */
    val effect = MutableSharedFlow<Any?>()
    /** The games of the filtered providers. */
    val reportResult = MutableStateFlow<ReportResultState?>(null)
    /** Ids of the sections whose games are loading. */
    val fresh = mutableStateOf<Set<Int>>(emptySet())
    private val gamesByPosition = mutableStateMapOf<Int, List<CasinoGameUI>>()
    private var searchKey: Pair<String, Int>? = null
    private var shown = false

    /** Loads the recently played games (kept on the device), once per view model. */
    suspend fun loadRecentlyPlayed() {
        if (shown) return
        shown = true
        recentlyPlayed.value = resultList(lobby.fetch { getRecentGames() })
        database.recentGameDao.insert(recentlyPlayed.value.map { RecentGameModel(it.id.toLong()) })
    }

    fun onScreenShown() {
        effect.tryEmit(Unit)
    }

    /** An empty query drops the last search's results. */
    fun onQueryChange(query: String) {
        if (query.isEmpty()) {
            searchKey = null
            searchGames.value = null
            searchCategories.value = null
        }
    }

    /** Loads what the search screen shows besides its results: the "I'm feeling lucky" games. */
    fun loadFilterModel(activity: CasinoActivity) {
        viewModelScope.launch { luckyGames.value = ResultEvent.of(lobby.fetch { getLuckyGames() }) }
    }

    private var nextSearch: suspend () -> Unit = {}

    /** One search runs at a time: a new one replaces the one running (task 5). */
    private val searchTask = SuspendTaskHolder { nextSearch() }

    /** Searches games; the same query and category again loads their next page of 52 after the ones shown. */
    @Suppress("UNCHECKED_CAST")
    fun search(query: String, categoryId: Int) {
        val key = query to categoryId
        val shownGames = if (key == searchKey) resultList<CasinoGameUI>(ReportResultData(success(searchGames.value))) else emptyList()
        searchKey = key
        nextSearch = {
            val page = lobby.fetch { searchGames(query, categoryId, shownGames.size / PAGE) }
            searchGames.value = if (page is ReportResultData) ResultEvent.of(ReportResultData(shownGames + resultList<CasinoGameUI>(page))) else ResultEvent.of(page)
            if (shownGames.isEmpty()) searchCategories.value = ResultEvent.of(lobby.fetch { searchCategories(query) }.also { tags ->
                database.casinoTagDao.insert(resultList<SearchCasinoCategoryUI>(tags).map { CasinoTagModel(it.id.toLong()) })
            })
        }
        viewModelScope.launch(block = a30.CasinoTaskLambda(5, searchTask, null) as suspend CoroutineScope.() -> Unit)
    }

    fun loadFilteredGames(pageId: Int, providerIds: List<Int>) = loadFiltered(providerIds, emptyList())

    fun loadMoreFilteredGames(pageId: Int, providerIds: List<Int>) =
        loadFiltered(providerIds, resultList(reportResult.value?.result))

    /** Loads the next page of the providers' games after [shownGames]; more may follow while pages come full. */
    private fun loadFiltered(providerIds: List<Int>, shownGames: List<CasinoGameUI>) {
        if (providerIds.isEmpty()) {
            reportResult.value = null
            return
        }
        viewModelScope.launch {
            val page = resultList<CasinoGameUI>(lobby.fetch { getGamesByProviders(providerIds.joinToString(","), shownGames.size / PAGE) })
            SectionFlags.values[88888888] = page.size == PAGE
            reportResult.value = ReportResultState(ReportResultData(shownGames + page))
        }
    }

    fun getSectionGames(position: Int): List<CasinoGameUI> = gamesByPosition[position] ?: emptyList()

    /** Loads the section's games, the player's favourites marked, and keeps them on the device: the section shows them from there. */
    suspend fun loadSection(position: Int, pageId: Int, section: SectionUI) {
        fresh.value += section.id
        val games = resultList<CasinoGameUI>(gamesRepository.fetchGamesBySectionAndPage(FetchCasinoGamesBySectionAndPageValue(section.id, 0)))
        val stored = database.casinoGameDao.store(games.map {
            CasinoGameModel(it.id, it.name, null, emptyList(), it.favourite, null, null, null, null, it.casinoProviderId, null, null, null, false, null, section.id, "", null, null)
        })
        gamesByPosition[position] = stored.filter { it.sectionId == section.id }.map { CasinoGameUI(it.id, it.name, it.casinoProviderId, it.favourite) }
        fresh.value -= section.id
    }

    /** Makes sure the page's providers are there for the sections. */
    suspend fun getProvidersForSection(pagesViewModel: CasinoPagesViewModel) {
        if (pagesViewModel.providersState.value == null) pagesViewModel.loadProviders(this, app.sectioncache.SectionCache.pageId)
    }

    fun toggleFavoriteGame(item: Any?, section: SectionUI, position: Int, pageId: Int) {
        val game = item as CasinoGameUI
        val favourite = game.favourite != true
        if (favourite) addFavourite(game.id, game.casinoProviderId) else removeFavourite(game.id, game.casinoProviderId)
        gamesByPosition[position] = getSectionGames(position).map { if (it.id == game.id) it.copy(favourite = favourite) else it }
    }

    fun addFavourite(gameId: Int, providerId: Int) = setFavourite(gameId, providerId, true)

    fun removeFavourite(gameId: Int, providerId: Int) = setFavourite(gameId, providerId, false)

    /** Tells the backend; a favourite is kept on the device too. */
    private fun setFavourite(gameId: Int, providerId: Int, favourite: Boolean) {
        viewModelScope.launch {
            lobby.fetch { setFavourite(mapOf("gameId" to gameId, "providerId" to providerId, "favourite" to favourite)) }
            if (favourite) database.favouriteGameDao.insert(arrayListOf(FavouriteGameModel(gameId.toLong())))
        }
    }

    private fun success(event: ResultEvent?) = (event?.state as? dh.ReportResultState.Success<*>)?.data

    companion object {
        const val PAGE = 52
    }
}
