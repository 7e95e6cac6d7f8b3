/*
 * Four view models for standings and their inputs. Both standings loaders set isLoading and then
 * launch a StandardFetchLambda on the IO dispatcher with the ids. The league and region view
 * models switchMap each new input to a fresh LiveData.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.usecase.model.GetLeagueValue
import be.evvaria.meridianbet.core.usecase.model.GetRegionsBySportValue
import app.ui.report.ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import repository.SportsRepository
import sports.fetch.StandingsUseCase
import usecase.common.CommonUseCase

class LeagueStandingsViewModel(val standingsUseCase: StandingsUseCase) : ViewModel() {
    val standings = MutableLiveData<Any?>()
    var isLoading = false

    fun loadStandings(sportId: Long, regionId: Long, leagueId: Long, isLive: Boolean) {
        isLoading = true
        // isLoading is already true when loadStandings returns, because it is set before the
        // launch. This call passes leagueId before isLive plus a trailing 0; the region loader
        // passes them in the other order with no trailing number.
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
    /**
     * switchMap drops the previous liveData when a new GetLeagueValue arrives, so only the latest
     * input's load feeds league. The block starts once league has an active observer.
     */
    val league: LiveData<Any?> = leagueInput.switchMap { liveData { loadLeagueStandard(this@LeagueStandardsViewModel, it) } }
}

class RegionStandardsViewModel(val regionRepository: CommonUseCase) : ViewModel() {
    val regionsInput = MutableLiveData<GetRegionsBySportValue>()
    val regions = regionsInput.switchMap { ActionHandler(this, 12)(it) as LiveData<Any?> }

    /** The sport's regions, as loadRegions gives them. */
    suspend fun getRegionsBySport(value: GetRegionsBySportValue) = liveData { loadRegions(this@RegionStandardsViewModel, value) }.asFlow().first()
}
