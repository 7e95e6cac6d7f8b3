package usecase.events

import api.SportsService
import api.load

class EventsUseCase(val service: SportsService) {
    suspend fun loadRefreshState(eventId: Long) = service.load("events/$eventId/refresh-state")
}
