package be.evvaria.meridianbet.core.usecase.model

import be.evvaria.meridianbet.core.modelui.SelectionUI

data class GetCasinoProviderByPageIdValue(val casinoPageId: Int)

data class GetCasinoNavigations(val type: String)

data class SetCasinoPromotionProgressReportToExpandValue(val id: String)

data class ChangeItemVisiblityValue(val id: String)

data class RemoveFromCurrentPellaDexValue(val id: String)

data class AddCustomPellaDexModel(val selectionUI: SelectionUI)

data class CheckInUpdateValue(val state: String)

/** Starts a check-in; the listener gets the events of the check-in screen. */
class StartCheckInFlowModel(val id: String) {
    var onEvent: ((Any?) -> Any?)? = null

    fun setListener(listener: (Any?) -> Any?) {
        onEvent = listener
    }
}

data class DeleteAllSecureCardValue(val referenceId: String, val paymentProviderId: Long, val paymentAccountId: Long, val paymentMethodId: Long)

/** A payment method as the payments screen shows it: its client parameters hold the provider's addresses. */
data class PaymentMethodUI(val paymentClientParameters: Map<String, String>?)

data class DeleteVivaSecureCardValue(val paymentMethodUI: PaymentMethodUI, val id: String)
