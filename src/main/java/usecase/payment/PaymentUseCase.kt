package usecase.payment

import api.SportsService
import api.load
import be.evvaria.meridianbet.core.usecase.model.ValidatePaymentMethodValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PaymentUseCase(val service: SportsService) {
    fun validatePaymentMethod(value: ValidatePaymentMethodValue, continuation: Continuation<Any?>): Any? =
        suspend { service.load("payments/validate", value) }.startCoroutineUninterceptedOrReturn(continuation)
}
