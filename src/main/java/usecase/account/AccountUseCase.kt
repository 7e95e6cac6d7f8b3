package usecase.account

import api.SportsService
import api.load
import be.evvaria.meridianbet.core.usecase.model.ChangePasswordValue
import be.evvaria.meridianbet.core.usecase.model.SelfDeactivateValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AccountUseCase(val service: SportsService) {
    suspend fun updateTimeFormat(eventId: Long) = service.load("account/time-format", mapOf("eventId" to eventId))

    fun changePassword(value: ChangePasswordValue, continuation: Continuation<Any?>): Any? =
        suspend { service.load("account/password", value) }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun selfDeactivate(value: SelfDeactivateValue) = service.load("account/self-deactivate", value)
}
