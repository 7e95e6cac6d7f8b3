/*
 * Runs one standings or events request in a coroutine and posts its result into the owner
 * ViewModel's LiveData. Kind 0 loads league standings for a LeagueStandingsViewModel, and kind 1
 * loads region standings for a RegionStandingsViewModel. Every other kind loads a league's events
 * for a LeagueListViewModel. The owner is cast to the type its kind needs, so a kind paired with
 * the wrong owner throws ClassCastException.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel

import be.evvaria.meridianbet.core.api.dto.request.GetStandardByLeagueRequest
import be.evvaria.meridianbet.core.api.dto.request.GetStandardByRegionRequest
import be.evvaria.meridianbet.core.usecase.model.GetLeagueAndEventsByLeagueValue

import kotlinx.coroutines.CoroutineScope
import liveresults.LiveResults as LiveDataResults

class StandardFetchLambda(
    val owner: ViewModel,
    val sportId: Long,
    val regionId: Long,
    val leagueId: Long,
    val isLive: Boolean,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This constructor always uses kind 1, and it takes leagueId after isLive, the reverse of the
     * primary constructor's order.
     */
    constructor(
        owner: RegionStandingsViewModel,
        sportId: Long,
        regionId: Long,
        isLive: Boolean,
        leagueId: Long
    ) : this(owner, sportId, regionId, leagueId, isLive, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = owner as LeagueStandingsViewModel
                val request = GetStandardByLeagueRequest(sportId, regionId, leagueId, isLive)
                val result = viewModel.standingsUseCase.execute(request)
                LiveDataResults.post(result, viewModel.standings)
                // isLoading is cleared only after the result is posted. If execute throws, the
                // flag stays set.
                viewModel.isLoading = false
            }
            1 -> {
                val viewModel = owner as RegionStandingsViewModel
                // leagueId goes last here, after the fixed values 0, true and "ALL".
                val request = GetStandardByRegionRequest(sportId, regionId, isLive, 0, true, "ALL", leagueId)
                val result = viewModel.standingsUseCase.execute(request)
                LiveDataResults.post(result, viewModel.standings)
                viewModel.isLoading = false
            }
            else -> {
                val viewModel = owner as LeagueListViewModel
                val value = GetLeagueAndEventsByLeagueValue(sportId, regionId, leagueId, isLive)
                val result = viewModel.eventsUseCase.execute(value)
                // This branch clears no loading flag, unlike the two standings branches.
                LiveDataResults.post(result, viewModel.eventResults)
            }
        }
    }
}
