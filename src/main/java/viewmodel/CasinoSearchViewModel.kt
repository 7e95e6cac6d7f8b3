package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.report.ActionHandler
import repository.CasinoContentRepository
import result.ReportResult

/** What the casino search offers before anything is typed, loaded into [searchList] when [searchInput] is posted. */
@Suppress("UNCHECKED_CAST")
class CasinoSearchViewModel(private val repository: CasinoContentRepository) : ViewModel() {
    val searchInput = MutableLiveData<Unit>()
    val searchList = searchInput.switchMap { ActionHandler(this, 9)(it) as LiveData<ReportResult> }

    suspend fun getCasinoSearchList() = repository.getSearchList()
}
