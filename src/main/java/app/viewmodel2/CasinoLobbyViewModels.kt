package app.viewmodel2

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.api.CasinoLobbyClient
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.CasinoPageUI
import be.evvaria.meridianbet.core.modelui.CasinoProviderUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.GameUI
import be.evvaria.meridianbet.core.usecase.model.GetCasinoNavigations
import be.evvaria.meridianbet.core.usecase.model.GetCasinoPagesValue
import kotlinx.coroutines.flow.MutableStateFlow
import result.ReportResult
import result.ReportResultData
import result.ReportResultState
import result.ResultEvent

/** The list a backend answer holds, or an empty one for a failure. */
@Suppress("UNCHECKED_CAST")
fun <T> resultList(result: Any?): List<T> = ((result as? ReportResultData)?.data as? List<T>) ?: emptyList()

/** The lobby's own state: its pages, the section the player is on, the selected game, the overlays and guides it shows. */
class CasinoViewModel(private val lobby: CasinoLobbyClient) : ViewModel() {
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
    private var pagesLoaded = false

    fun getSelectedGame(): CasinoGameUI = selectedGameState.value!!

    fun getName() = sectionName.value

    /** The section the selected game was picked from. */
    var selectedId = 0

    fun selectGame(game: CasinoGameUI, sectionId: Int) {
        selectedId = sectionId
        selectedGameState.value = game
    }

    /** Loads the lobby's pages and the account once and selects the first page; the search shows placeholders meanwhile. */
    suspend fun loadSearchData() {
        if (pagesLoaded) return
        pagesLoaded = true
        isSearchLoading.value = true
        pages.value = resultList(lobby.fetch { getCasinoPages() })
        if (selectedPage.value == 0) pages.value.firstOrNull()?.let { selectPage(it.casinoPageId) }
        account.value = ReportResultState(lobby.fetch { getProfile() } as? ReportResult)
        isSearchLoading.value = false
    }

    suspend fun getProviders(pageId: Int) {
        pageProviders.value = ReportResultState(lobby.fetch { getPageProviders(pageId) } as? ReportResult)
    }

    fun selectPage(pageId: Int) {
        selectedPage.value = pageId
    }
}

