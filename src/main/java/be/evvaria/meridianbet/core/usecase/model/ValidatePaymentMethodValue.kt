package be.evvaria.meridianbet.core.usecase.model

import be.evvaria.meridianbet.core.api.dto.request.InputParameters
import be.evvaria.meridianbet.core.modelui.BetShopUI

/** Checks a payment method's [parameters] before paying in or out at [betShop]. */
data class ValidatePaymentMethodValue(val paymentMethod: String, val parameters: InputParameters, val betShop: BetShopUI)
