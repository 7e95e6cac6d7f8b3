package usecase.selection

import api.SportsService
import api.load

class SelectionUseCase(val service: SportsService) {
    suspend fun loadEvent(eventId: Long) = service.load("events/$eventId")
}

interface SelectionStateUseCase
