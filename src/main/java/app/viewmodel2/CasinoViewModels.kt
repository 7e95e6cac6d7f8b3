package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.casino.sections.CasinoLiveDataMapper
import app.casino.sections.CasinoPagesLiveDataMapper
import app.room.AppDatabase
import be.evvaria.meridianbet.core.room.model.PromoHeaderRoom
import be.evvaria.meridianbet.core.room.model.PromotionModel
import progress.PromotionProgressStore
import be.evvaria.meridianbet.core.room.model.GameModel
import promotion.progress.PromotionRepository
import sync.PromotionProgressSync
import result.ReportResultData
import be.evvaria.meridianbet.core.room.model.TournamentModel
import be.evvaria.meridianbet.core.room.model.TournamentResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import api.SportsService
import app.casino.CasinoNavigationRepository
import app.network.api.CasinoLobbyClient
import app.suspend.DispatchingSuspendLambda
import be.evvaria.meridianbet.core.modelui.casinotournaments.GameUI
import be.evvaria.meridianbet.core.usecase.model.GetCasinoNavigations
import be.evvaria.meridianbet.core.usecase.model.GetCasinoPagesValue
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import kotlinx.coroutines.CoroutineScope
import result.ReportResult
import result.ReportResultState
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class CasinoNavigationViewModel(val navigationRepository: CasinoNavigationRepository, private val lobby: CasinoLobbyClient) : ViewModel() {
    /** The casino screen to show next, e.g. "CASINO" for the home. */
    val destination = MutableLiveData<String>()

    fun navigateTo(route: String) = destination.postValue(route)

    /** The navigations of the destination (case 13); they go when the lobby does. */
    val navigations = MutableLiveData<ReportResultState?>()

    /** A type posted here loads its navigations into [navigationItems]; a navigation posted to [pagesInput] loads its pages. */
    val navigationInput = MutableLiveData<GetCasinoNavigations>()
    val navigationItems = navigationInput.switchMap(CasinoLiveDataMapper(this) as (GetCasinoNavigations) -> LiveData<Any?>)
    val pagesInput = MutableLiveData<GetCasinoPagesValue>()
    val pages = pagesInput.switchMap(CasinoPagesLiveDataMapper(this) as (GetCasinoPagesValue) -> LiveData<Any?>)

    suspend fun loadNavigations(value: GetCasinoNavigations): Any? =
        (suspendCoroutineUninterceptedOrReturn { navigationRepository.getNavigations(value, it) } as Flow<*>).first()

    suspend fun loadPages(value: GetCasinoPagesValue): Any? = lobby.fetch { getCasinoPages(value.navigationId) }

    fun onDispose() {
        navigations.value = null
    }

    /** Loads the navigations of a type into [navigations] (case 13). */
    fun showNavigations(type: String) = launchCase(DispatchingSuspendLambda(this, type, null, 13))
}

/** The page's promotions with the player's progress, their header and the progress reports the player expanded. */
class CasinoPageViewModel(
    val casinoRepository: PageLoader, val casinoNavigationRepository: CasinoNavigationRepository,
    private val lobby: CasinoLobbyClient, private val progressStore: PromotionProgressStore, private val database: AppDatabase,
    private val promotions: PromotionRepository, private val progressSync: PromotionProgressSync,
) : ViewModel() {
    val pageData = MutableLiveData<Any?>()
    /** The promotion the player opened, loaded on its own. */
    val promotion = mutableStateOf<Any?>(null)
    val header = mutableStateOf<PromoHeaderRoom?>(null)

    /** Each value tells the page a load step is done: its promotions load again. */
    @JvmField
    val progressLiveData = MutableLiveData<Unit>()

    /** Posts the promotions to [pageData] (case 14). */
    fun load() = launchCase(DispatchingSuspendLambda(14, this, null))

    /** Marks a promotion progress report expanded (case 15). */
    fun expandPromotionReport(id: String) = launchCase(DispatchingSuspendLambda(this, id, null, 15))

    /** Opens a promotion's progress report, with the player's progress kept on the device and sent to the backend. */
    fun expand(id: Long) {
        expandPromotionReport(id.toString())
        viewModelScope.launch {
            promotion.value = promotions.loadPromotion(id)
            (progressStore.updateProgress() as? ReportResultData)?.let { progressSync.syncProgress(it.data as List<*>) }
        }
    }

    /** The promotions header from the backend, kept on the device and shown from there. */
    suspend fun loadHeader() {
        (lobby.fetch { getPromoHeader() } as? ReportResultData)?.let { database.promoHeaderDao.insert(listOf(it.data as PromoHeaderRoom)) }
        header.value = database.promoHeaderDao.get(PROMO_HEADER)
    }

    /** Keeps the promotions shown on the device. */
    suspend fun store(ids: List<Long>) = database.promotionDao.insert(ids.map { PromotionModel(it) })

    companion object {
        const val PROMO_HEADER = "casino"
    }
}

/** The casino tournaments: the list, the selected one, its rewards and games, and the tournament game search. */
class CasinoTournamentsViewModel(val service: SportsService, internal val lobby: CasinoLobbyClient, internal val database: AppDatabase? = null) : ViewModel() {
    @JvmField val primaryValue = mutableStateOf<SnapshotStateList<Any?>?>(null)
    @JvmField val secondaryValue = mutableStateOf<SnapshotStateList<Any?>?>(null)
    @JvmField val resultState = mutableStateOf<ReportResultState?>(null)
    @JvmField val triggeredState = mutableStateOf(false)
    /** Whether the tournament game search is open. */
    @JvmField val booleanState = mutableStateOf(false)
    val tournaments = mutableStateOf<List<CasinoTournamentsUI>>(emptyList())
    val selections = mutableStateMapOf<String, Int>()
    val tournamentGames = mutableStateOf<List<GameUI>>(emptyList())
    val searchResults = mutableStateOf<List<GameUI>>(emptyList())
    val playerName = mutableStateOf("")

    fun getGames(): List<GameUI> = tournamentGames.value

    fun selected(): CasinoTournamentsUI? = tournaments.value.getOrNull(selections[defaultSelectionKey()] ?: 0)

    fun applySelection(key: String, index: Int) {
        selections[key] = index
    }

    /** Loads the tournaments (kept on the device); the result waits for the first one shown to take the selection. */
    suspend fun loadTournaments() {
        val result = lobby.fetch { getTournaments() }
        tournaments.value = resultList(result)
        resultState.value = ReportResultState(result as? ReportResult)
        database?.tournamentDao?.insert(tournaments.value.map { TournamentModel(it.id.toLong()) })
    }

    /** Loads the rewards (task 13) and the games (case 2) of the tournament at [index]. */
    fun loadTournament(index: Int) {
        val tournament = tournaments.value.getOrNull(index) ?: return
        launchTask(this, tournament, 13)
        loadTournament(tournament, index)
    }

    /** The results (the leaderboard) of the selected tournament, kept on the device. */
    val results = mutableStateOf<List<Any?>>(emptyList())

    suspend fun loadResults() {
        val tournament = selected() ?: return
        results.value = jsonList(lobby.fetch { getTournamentResults(tournament.id) }, Array<Any?>::class.java)
        database?.tournamentResultDao?.insert(results.value.map { TournamentResultModel(((it as Map<*, *>)["id"] as Number).toLong()) })
    }

    /** The selected tournament's games whose name holds [query]. */
    fun search(query: String) {
        searchResults.value = tournamentGames.value.filter { it.name.contains(query, ignoreCase = true) }
    }

    /** The tournament with its rewards loaded. */
    @JvmField
    val rewardsLiveData = MutableLiveData<CasinoTournamentsUI>()

    /** Loads a tournament for the tab at index (case 2); a later load makes this one's answer stale. */
    fun loadTournament(ui: CasinoTournamentsUI, index: Int) = requests.incrementAndGet().let {
        launchCase(DispatchingSuspendLambda(this, ui, index, null))
    }

    companion object {
        private val requests = AtomicInteger()

        @JvmStatic
        fun defaultSelectionKey() = "tournament"

        /** The id of the latest tournament load. */
        @JvmStatic
        fun currentId() = requests.get()
    }
}

/** Loads a tournament's games, kept on the device; they are shown only while no later load has started. */
class LoadCasinoTournamentsBlock(
    val viewModel: CasinoTournamentsViewModel,
    val requestId: Int,
    val index: Int,
    val tournamentId: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val games = resultList<GameUI>(viewModel.lobby.fetch { getTournamentGames(tournamentId) })
        if (requestId == CasinoTournamentsViewModel.currentId()) viewModel.tournamentGames.value = games
        viewModel.database?.gameDao?.insert(games.map { GameModel(it.id.toLong()) })
    }
}

/** Launches a casino task (a30.CasinoTaskLambda of [kind]) on [receiver] and [captured] in the view model's scope. */
@Suppress("UNCHECKED_CAST")
fun ViewModel.launchTask(receiver: Any?, captured: Any?, kind: Int) =
    viewModelScope.launch(block = a30.CasinoTaskLambda(receiver, captured, null, kind) as suspend CoroutineScope.() -> Unit)
