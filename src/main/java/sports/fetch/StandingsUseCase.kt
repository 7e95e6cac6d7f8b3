package sports.fetch

import api.SportsService
import api.catching
import be.evvaria.meridianbet.core.api.dto.request.GetStandardByLeagueRequest
import be.evvaria.meridianbet.core.api.dto.request.GetStandardByRegionRequest
import result.ReportResult

/** Standings of a league or of a region; a failed load gives its error. */
class StandingsUseCase(val service: SportsService) {
    private val leagues = LeagueStandingsLoader(service)
    private val regions = RegionStandingsLoader(service)

    suspend fun execute(request: GetStandardByLeagueRequest) = catching { leagues.load(request) as ReportResult }

    suspend fun execute(request: GetStandardByRegionRequest) = catching { regions.load(request) as ReportResult }
}
