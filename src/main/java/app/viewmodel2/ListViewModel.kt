package app.viewmodel2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.report.ActionHandler
import be.evvaria.meridianbet.core.usecase.model.GetCasinoSectionsByPageValue
import repository.CasinoContentRepository
import result.ReportResult
import androidx.lifecycle.viewModelScope
import app.coroutines.ScopeHolder
import app.loading.gameLoadingStates
import app.model.SectionUI
import app.network.api.CasinoLobbyClient
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ListViewModel(private val repository: CasinoContentRepository, private val lobby: CasinoLobbyClient? = null) : ViewModel(), ScopeHolder {
    @JvmField
    val items = mutableStateOf<List<Any?>>(emptyList())

    @JvmField
    val results = mutableStateOf<List<Any?>>(emptyList())

    /** Posting a page loads its casino sections into [sectionsByPage]. */
    val sectionsInput = MutableLiveData<GetCasinoSectionsByPageValue>()
    val sectionsByPage = sectionsInput.switchMap { ActionHandler(this, 7)(it) as LiveData<ReportResult> }

    suspend fun getCasinoSectionsByPage(value: GetCasinoSectionsByPageValue) = repository.getSectionsByPage(value.pageId)
    /** The games the search suggests before anything is typed. */
    val searchResultList = mutableStateOf<List<Any?>>(emptyList())
    /** The sections of the lobby page last loaded. */
    val sections = mutableStateOf<List<CasinoSectionsUI>>(emptyList())

    override val scope get() = viewModelScope

    init {
        if (lobby != null) viewModelScope.launch { searchResultList.value = resultList(lobby.fetch { getSuggestedGames() }) }
    }

    suspend fun loadSections(pageId: Int, providerIds: List<Int>) {
        sections.value = resultList(lobby!!.fetch { getCasinoSections(pageId) })
    }

    /** Marks the section's games as loading while its view model loads them. */
    fun loadSectionData(section: SectionUI, mainViewModel: CasinoMainViewModel, pageId: Int) {
        gameLoadingStates[section.id] = section.id in mainViewModel.fresh.value
    }
}
