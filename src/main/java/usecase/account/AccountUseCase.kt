package usecase.account

import api.SportsService
import api.load
import be.evvaria.meridianbet.core.usecase.model.SelfDeactivateValue

class AccountUseCase(val service: SportsService) {
    suspend fun updateTimeFormat(eventId: Long) = service.load("account/time-format", mapOf("eventId" to eventId))

    suspend fun selfDeactivate(value: SelfDeactivateValue) = service.load("account/self-deactivate", value)
}
