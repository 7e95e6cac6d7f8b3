package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.usecase.model.GetLeagueValue
import be.evvaria.meridianbet.core.usecase.model.GetRegionsBySportValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.SportsRepository
import sports.fetch.StandingsUseCase
import usecase.common.CommonUseCase

class LeagueStandingsViewModel(val standingsUseCase: StandingsUseCase) : ViewModel() {
    val standings = MutableLiveData<Any?>()
    var isLoading = false

    fun loadStandings(sportId: Long, regionId: Long, leagueId: Long, isLive: Boolean) {
        isLoading = true
        viewModelScope.launch(Dispatchers.IO, block = StandardFetchLambda(this, sportId, regionId, leagueId, isLive, 0))
    }
}

class RegionStandingsViewModel(val standingsUseCase: StandingsUseCase) : ViewModel() {
    val standings = MutableLiveData<Any?>()
    var isLoading = false

    fun loadStandings(sportId: Long, regionId: Long, isLive: Boolean, leagueId: Long) {
        isLoading = true
        viewModelScope.launch(Dispatchers.IO, block = StandardFetchLambda(this, sportId, regionId, isLive, leagueId))
    }
}

class LeagueStandardsViewModel(val leagueRepository: SportsRepository) : ViewModel() {
    val leagueInput = MutableLiveData<GetLeagueValue>()
    val league: LiveData<Any?> = leagueInput.switchMap { liveData { loadLeagueStandard(this@LeagueStandardsViewModel, it) } }
}

class RegionStandardsViewModel(val regionRepository: CommonUseCase) : ViewModel() {
    val regionsInput = MutableLiveData<GetRegionsBySportValue>()
    val regions: LiveData<Any?> = regionsInput.switchMap { liveData { loadRegions(this@RegionStandardsViewModel, it) } }

    suspend fun getRegionsBySport(value: GetRegionsBySportValue) = regionRepository.repository.dataSource.getRegionsBySport(value)
}
