/*
 * Each call maps to one backend path through service.load, sometimes with a body, and no state is
 * kept beyond service and mapper. getMyAccount is the one flow, loading the profile once for each
 * collection. startRacing posts to the race's stream and wraps the answer as a Long timer.
 * refreshSportData loads by that timer and, when a mapper was given, stores the racing results.
 */
package repository

import api.SportsService
import api.catching
import api.load
import be.evvaria.meridianbet.core.api.dto.request.SmsActivationRequest
import be.evvaria.meridianbet.core.api.dto.request.UpdateUnicoRequest
import be.evvaria.meridianbet.core.modelui.VirtualRacingUI
import be.evvaria.meridianbet.core.usecase.model.AddBetBoostToTicketValue
import be.evvaria.meridianbet.core.usecase.model.ChangeNotificationStateValue
import be.evvaria.meridianbet.core.usecase.model.CheckUnicoFaceRecognitionValue
import be.evvaria.meridianbet.core.usecase.model.DeleteAutoCashOutValue
import be.evvaria.meridianbet.core.usecase.model.GetMyAccountValue
import be.evvaria.meridianbet.core.usecase.model.GetPaymentPhoneNumbersValue
import be.evvaria.meridianbet.core.usecase.model.SearchSidebarValue
import be.evvaria.meridianbet.core.usecase.model.StartIpificationValue
import kotlinx.coroutines.flow.flow
import mapping.EntityMapper
import result.ReportResultData

/** The player's account, ticket and notification calls of the backend; [mapper] stores the racing results. */
class PlayerRepository(val service: SportsService, val mapper: EntityMapper? = null) {
    /**
     * Each collection of the flow makes its own load and emits that one result.
     */
    fun getMyAccount(value: GetMyAccountValue) = flow { emit(service.load("account/profile")) }

    suspend fun activate(request: SmsActivationRequest) = service.load("account/sms-activation", request)

    suspend fun updateUnico(request: UpdateUnicoRequest) = service.load("account/unico", request)

    suspend fun getPopupNotifications() = service.load("notifications/popup")

    suspend fun sendDonation(request: viewmodels.DonationRequest) = service.load("donations", request)

    suspend fun getDonations() = service.load("donations/causes")

    suspend fun deleteAutoCashOut(value: DeleteAutoCashOutValue) = service.load("cashout/auto/delete", value)

    suspend fun checkUnicoFaceRecognition(value: CheckUnicoFaceRecognitionValue) = service.load("account/unico/face-recognition", value)

    /**
     * Same path as getMyAccount, but loaded once directly rather than through a flow.
     */
    suspend fun refreshProfile() = service.load("account/profile")

    suspend fun getPaymentPhoneNumbers(value: GetPaymentPhoneNumbersValue) = service.load("account/payment-phone-numbers", value)

    suspend fun changeState(value: ChangeNotificationStateValue) = service.load("notifications/state", value)

    /**
     * Only the phone number is sent, as a map under the key phoneNumber.
     */
    suspend fun startIpification(value: StartIpificationValue) =
        service.load("account/ipification", mapOf("phoneNumber" to value.phoneNumber))

    /**
     * The ticket id goes into the path; only value.ids forms the body.
     */
    suspend fun addBetBoost(value: AddBetBoostToTicketValue) = service.load("tickets/${value.ticketId}/bet-boost", value.ids)

    /** Starts the race's stream; its data is the race timer in seconds. */
    suspend fun startRacing(ui: VirtualRacingUI, streamUrl: String) = catching {
        val timer = service.post("virtual/racing/${ui.eventId}/stream", mapOf("channel" to ui.channel, "url" to streamUrl))
        // A Number answer is cut down to Long, so 12.7 becomes 12; a null answer gives null data.
        ReportResultData((timer as Number?)?.toLong(), 2)
    }

    /**
     * The load result is returned unchanged either way; with no mapper it is simply not stored.
     */
    suspend fun refreshSportData(timer: Long) = service.load("virtual/racing/timer/$timer").also { mapper?.storeRacingResults(it) }
}

/** Phone-code checks go straight to the account service. */
class CodeRepository(val accountRepository: PlayerRepository)

/** The left menu's sidebar search. */
class SearchSidebarUseCase(val service: SportsService) {
    /**
     * Query and sportId go as a map body, and the result is handed to value.onResult before it is
     * returned.
     */
    suspend operator fun invoke(value: SearchSidebarValue) =
        service.load("search/sidebar", mapOf("query" to value.query, "sportId" to value.sportId)).also(value.onResult)
}
