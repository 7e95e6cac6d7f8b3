package usecase.league

import api.load
import be.evvaria.meridianbet.core.usecase.model.GetLeagueAndEventsByLeagueValue
import repository.SportsRepository

class LeagueEventsUseCase(val repository: SportsRepository) {
    suspend fun execute(value: GetLeagueAndEventsByLeagueValue) = repository.dataSource.service.load(
        "sports/${value.sportId}/regions/${value.regionId}/leagues/${value.leagueId}" + if (value.isLive) "/live" else ""
    )
}
