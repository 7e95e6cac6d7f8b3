package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import api.SportsService
import api.load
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

    val navigations = MutableLiveData<ReportResultState?>()
    suspend fun loadNavigations(value: GetCasinoNavigations): Any? = lobby.fetch { getNavigations(value.type) }.also { navigations.postValue(ReportResultState(it as? ReportResult)) }

    suspend fun loadPages(value: GetCasinoPagesValue): Any? = lobby.fetch { getCasinoPages() }

    fun onDispose() {
        navigations.value = null
    }

    /** Loads the navigations of a type into [navigations] (case 13). */
    fun showNavigations(type: String) = launchCase(DispatchingSuspendLambda(this, type, null, 13))
}

class CasinoPageViewModel(val casinoRepository: PathLoader, val casinoNavigationRepository: CasinoNavigationRepository) : ViewModel() {
    val pageData = MutableLiveData<Any?>()

    /** Each value tells the page a load step is done. */
    @JvmField
    val progressLiveData = MutableLiveData<Unit>()

    /** Posts the page's load to [pageData] (case 14). */
    fun load() = launchCase(DispatchingSuspendLambda(14, this, null))

    /** Marks a promotion progress report expanded (case 15). */
    fun expandPromotionReport(id: String) = launchCase(DispatchingSuspendLambda(this, id, null, 15))
}

/** The casino tournaments: the list, the selected one, its rewards and games, and the tournament game search. */
class CasinoTournamentsViewModel(val service: SportsService, private val lobby: CasinoLobbyClient) : ViewModel() {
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

    suspend fun loadTournaments() {
        tournaments.value = resultList(lobby.fetch { getTournaments() })
    }

    /** Loads the rewards and games of the tournament at [index]. */
    suspend fun loadTournament(index: Int) {
        val tournament = tournaments.value.getOrNull(index) ?: return
        rewardsLiveData.postValue(tournament.copy(rewards = resultList(lobby.fetch { getTournamentRewards(tournament.id) })))
        tournamentGames.value = resultList(lobby.fetch { getTournamentGames(tournament.id) })
    }

    /** The selected tournament's games whose name holds [query]. */
    fun search(query: String) {
        searchResults.value = tournamentGames.value.filter { it.name.contains(query, ignoreCase = true) }
    }

    /** The tournament last loaded, with the index of the tab it was loaded for. */
    val tournament = MutableLiveData<Pair<Int, ReportResult>>()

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

/** Loads a tournament; its answer is kept only while no later load has started. */
class LoadCasinoTournamentsBlock(
    val viewModel: CasinoTournamentsViewModel,
    val requestId: Int,
    val index: Int,
    val tournamentId: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.service.load("casino/tournaments/$tournamentId")
        if (requestId == CasinoTournamentsViewModel.currentId()) viewModel.tournament.postValue(index to result)
    }
}
