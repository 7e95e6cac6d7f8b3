/*
 * Keeps the league and region queries for a league list screen and loads one league's events.
 * Values posted to leagueQuery and regionQuery become the leagues and regionEvents LiveData
 * through LeagueListSwitchMap selectors 0 and 1. loadLeagueEvents sends its ids to
 * StandardFetchLambda, which calls eventsUseCase and posts the outcome to eventResults.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import usecase.account.AccountUseCase
import usecase.catalog.CatalogUseCase
import usecase.common.CommonUseCase
import usecase.league.LeagueEventsUseCase

class LeagueListViewModel(
    val sportRepository: CommonUseCase,
    val configRepository: CatalogUseCase,
    val eventsUseCase: LeagueEventsUseCase,
    val navigator: AccountUseCase
) : ViewModel() {

    val pendingLeagues = ArrayList<Any?>()
    val pendingRegions = ArrayList<Any?>()
    val pendingEvents = ArrayList<Any?>()

    val leagueQuery = MutableLiveData<Any?>()

    /**
     * switchMap follows only the source built for the latest leagueQuery value and stops observing
     * the one before it. regionEvents below works the same way.
     */
    val leagues: LiveData<Any?> = leagueQuery.switchMap(LeagueListSwitchMap(this, 0))

    val regionQuery = MutableLiveData<Any?>()

    val regionEvents: LiveData<Any?> = regionQuery.switchMap(LeagueListSwitchMap(this, 1))

    val leagueData = MutableLiveData<Any?>()

    val eventResults = MutableLiveData<Any?>()

    fun loadLeagueEvents(sportId: Long, regionId: Long, leagueId: Long, isLive: Boolean) {
        // Kind 2 sends StandardFetchLambda to its LeagueListViewModel branch. The job is tied to
        // viewModelScope, so clearing this ViewModel cancels a fetch that is still running.
        viewModelScope.launch(Dispatchers.IO, block = StandardFetchLambda(this, sportId, regionId, leagueId, isLive, 2))
    }
}
