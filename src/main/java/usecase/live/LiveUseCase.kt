package usecase.live

import api.SportsService
import api.catching
import api.load
import be.evvaria.meridianbet.core.api.dto.request.GetSportRequest
import be.evvaria.meridianbet.core.usecase.model.FetchAndSaveBetRadarStreamingValue
import be.evvaria.meridianbet.core.usecase.model.UpdateFavoriteEventValue
import mapping.EntityMapper
import result.ReportResult
import sports.fetch.SportLoader
import sports.fetch.SportsLoader

/** Live-sports calls of the backend; [mapper] stores the live sports they load. */
open class LiveUseCase(val service: SportsService, val mapper: EntityMapper? = null) {
    private val sportsLoader = SportsLoader(service)
    private val sportLoader = SportLoader(service)

    suspend fun loadLiveSports() = catching { sportsLoader.load(GetSportRequest(null, true)) as ReportResult }.also { mapper?.storeLiveSports(it) }

    suspend fun loadSport(request: GetSportRequest) = catching { sportLoader.load(request) as ReportResult }.also { if (request.isLive) mapper?.storeSport(it) }

    suspend fun loadBanner(eventId: Long) = service.load("events/$eventId/banner")

    suspend fun refreshMarkets(eventId: Long) = service.load("events/$eventId/markets")

    suspend fun fetchAndSaveBetRadarStreaming(value: FetchAndSaveBetRadarStreamingValue) =
        service.load("events/${value.eventId}/betradar")

    suspend fun loadStream(eventId: Long, periodId: Long) = service.load("events/$eventId/stream/$periodId")

    suspend fun updateFavoriteEvent(value: UpdateFavoriteEventValue) = service.load("events/favourites", value)
}
