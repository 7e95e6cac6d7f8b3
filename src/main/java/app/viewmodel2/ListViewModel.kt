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

@Suppress("UNCHECKED_CAST")
class ListViewModel(private val repository: CasinoContentRepository) : ViewModel() {
    @JvmField
    val items = mutableStateOf<List<Any?>>(emptyList())

    @JvmField
    val results = mutableStateOf<List<Any?>>(emptyList())

    /** Posting a page loads its casino sections into [sectionsByPage]. */
    val sectionsInput = MutableLiveData<GetCasinoSectionsByPageValue>()
    val sectionsByPage = sectionsInput.switchMap { ActionHandler(this, 7)(it) as LiveData<ReportResult> }

    suspend fun getCasinoSectionsByPage(value: GetCasinoSectionsByPageValue) = repository.getSectionsByPage(value.pageId)
}
