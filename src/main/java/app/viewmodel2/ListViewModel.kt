package app.viewmodel2

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import be.evvaria.meridianbet.core.room.model.CasinoSectionModel
import casino.CasinoSectionsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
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
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI
import result.ReportResultError

@Suppress("UNCHECKED_CAST")
class ListViewModel(private val repository: CasinoContentRepository, private val storedSections: CasinoSectionsRepository) : ViewModel(), ScopeHolder {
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
    private val loaded = mutableStateOf<List<CasinoSectionsUI>>(emptyList())
    /** Those of them the device keeps: the table watch's rows are collected into [items]. */
    val sections = derivedStateOf { loaded.value.filter { CasinoSectionModel(it.sectionId.toLong()) in items.value } }

    init {
        viewModelScope.launch { storedSections.watch().flowOn(Dispatchers.IO).collect(ResultCollector(this@ListViewModel, 0)) }
    }

    override val scope get() = viewModelScope

    /** The page whose sections were last asked for. */
    var pageId = 0

    suspend fun loadSections(pageId: Int, providerIds: List<Int>) {
        this.pageId = pageId
        sectionsInput.value = GetCasinoSectionsByPageValue(pageId)
    }

    /** Shows the sections a page load gave, which the casino home then loads; a failure is the page's error (task 16). */
    fun showSections(result: ReportResult?, pagesViewModel: CasinoPagesViewModel, mainViewModel: CasinoMainViewModel) {
        if (result is ReportResultError) pagesViewModel.launchTask(pagesViewModel, result, 16) else pagesViewModel.errorState.value = null
        loaded.value = jsonList(result, Array<CasinoSectionsUI>::class.java)
        mainViewModel.pageSections = loaded.value
        viewModelScope.launch { storedSections.local.dao.insert(loaded.value.map { CasinoSectionModel(it.sectionId.toLong()) }) }
    }

    /** Marks the section's games as loading while its view model loads them. */
    fun loadSectionData(section: SectionUI, mainViewModel: CasinoMainViewModel, pageId: Int) {
        gameLoadingStates[section.id] = section.id in mainViewModel.fresh.value
    }
}
