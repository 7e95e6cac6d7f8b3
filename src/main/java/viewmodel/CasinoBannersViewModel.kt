package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.report.ActionHandler
import be.evvaria.meridianbet.core.usecase.model.GetCasinoBannersValue
import repository.CasinoContentRepository
import result.ReportResult

/** Casino banners: posting a key to [bannersLiveData] loads that key's banners into [banners]. */
@Suppress("UNCHECKED_CAST")
class CasinoBannersViewModel(private val repository: CasinoContentRepository) : ViewModel() {
    @JvmField
    val bannersLiveData = MutableLiveData<GetCasinoBannersValue>()
    val banners = bannersLiveData.switchMap { ActionHandler(this, 5)(it) as LiveData<ReportResult> }

    suspend fun getCasinoBanners(value: GetCasinoBannersValue) = repository.getBanners(value.bannersKey)
}
