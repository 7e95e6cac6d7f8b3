package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.report.ActionHandler
import repository.CasinoContentRepository
import result.ReportResult

/** The casino home page, loaded into [homePage] each time [homeInput] is posted. */
@Suppress("UNCHECKED_CAST")
class CasinoHomeViewModel(private val repository: CasinoContentRepository) : ViewModel() {
    val homeInput = MutableLiveData<Unit>()
    val homePage = homeInput.switchMap { ActionHandler(this, 6)(it) as LiveData<ReportResult> }

    suspend fun getCasinoHomePage(unit: Unit) = repository.getHomePage()
}
