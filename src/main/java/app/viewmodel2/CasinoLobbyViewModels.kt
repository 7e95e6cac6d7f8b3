package app.viewmodel2

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import app.network.api.CasinoLobbyClient
import app.casino.CasinoRepository
import app.room.AppDatabase
import be.evvaria.meridianbet.core.room.model.CasinoPageModel
import be.evvaria.meridianbet.core.room.model.CasinoProviderModel
import be.evvaria.meridianbet.core.room.model.LobbyModel
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.CasinoPageUI
import be.evvaria.meridianbet.core.modelui.CasinoProviderUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.GameUI
import be.evvaria.meridianbet.core.usecase.model.GetCasinoNavigations
import be.evvaria.meridianbet.core.usecase.model.GetCasinoPagesValue
import kotlinx.coroutines.flow.MutableStateFlow
import result.Failure
import result.ReportResult
import result.ReportResultError
import result.ReportResultData
import result.ReportResultState
import result.ResultEvent

/** The list a backend answer holds, or an empty one for a failure. */
@Suppress("UNCHECKED_CAST")
fun <T> resultList(result: Any?): List<T> = ((result as? ReportResultData)?.data as? List<T>) ?: emptyList()

/** The list a backend answer holds (JSON or its parsed form), as [type]'s items; an empty one for a failure. */
fun <T> jsonList(result: Any?, type: Class<Array<T>>): List<T> =
    (result as? ReportResultData)?.data?.let { Gson().run { fromJson(toJsonTree(it), type) } }?.toList() ?: emptyList()

/** The lobby's own state: its pages, the section the player is on, the selected game, the overlays and guides it shows. */
class CasinoViewModel(private val lobby: CasinoLobbyClient, private val database: AppDatabase?, val casinoRepository: CasinoRepository) : ViewModel() {
    @JvmField val requestedState = mutableStateOf(false)
    @JvmField val confirmedState = mutableStateOf(false)
    @JvmField val activeState = mutableStateOf(false)
    val openCasinoPlayGuide = mutableStateOf(false)
    val openCasinoTournamentsPlayGuide = mutableStateOf(false)
    val openTournamentLeaderboard = mutableStateOf(false)
    val showPagesModal = mutableStateOf(false)
    val isSearchLoading = mutableStateOf(false)
    val pages = mutableStateOf<List<CasinoPageUI>>(emptyList())
    val selectedPage = mutableStateOf(0)
    val pageProviders = MutableStateFlow<ReportResultState?>(null)
    val selectedGameState = mutableStateOf<CasinoGameUI?>(null)
    /** The player's account, as the backend gave it. */
    val account = mutableStateOf<ReportResultState?>(null)
    /** The section the player is on. */
    val sectionName = mutableStateOf("CASINO")
    private var accountLoaded = false

    fun getSelectedGame(): CasinoGameUI = selectedGameState.value!!

    fun getName() = sectionName.value

    /** The section the selected game was picked from. */
    var selectedId = 0

    fun selectGame(game: CasinoGameUI, sectionId: Int) {
        selectedId = sectionId
        selectedGameState.value = game
    }

    /** Loads the account once; the search shows placeholders meanwhile. */
    suspend fun loadSearchData() {
        if (accountLoaded) return
        accountLoaded = true
        isSearchLoading.value = true
        account.value = ReportResultState(lobby.fetch { getProfile() } as? ReportResult)
        isSearchLoading.value = false
    }

    /** Shows the pages a navigation loaded (kept on the device as the lobby), the first one selected. */
    suspend fun showPages(result: Any?) {
        pages.value = resultList(result)
        pages.value.firstOrNull()?.let { selectPage(it.casinoPageId) }
        database?.lobbyDao?.insert(pages.value.map { LobbyModel(it.casinoPageId.toLong()) })
    }

    /** Loads the page's providers for the filter (kept on the device). */
    suspend fun getProviders(pageId: Int) {
        val result = lobby.fetch { getPageProviders(pageId) }
        pageProviders.value = ReportResultState(result as? ReportResult ?: ReportResultError((result as Failure).error))
        database?.casinoProviderDao?.insert(resultList<CasinoProviderUI>(result).map { CasinoProviderModel(it.providerId.toLong()) })
    }

    fun selectPage(pageId: Int) {
        selectedPage.value = pageId
    }

    /** Loads the page itself into the repository's page (case 3). */
    fun loadPage(pageId: Int) = launchCase(app.suspend.DispatchingSuspendLambda(casinoRepository, CasinoPageModel(pageId), null, 3))
}
