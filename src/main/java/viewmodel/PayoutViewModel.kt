package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import service.PayoutApiService

/** Pays out retail tickets through the backend; [retailTicketResult] gets each answer, or the failure. */
class PayoutViewModel(private val api: PayoutApiService) : ViewModel() {
    val retailTicketResult = MutableLiveData<Result<Any?>>()

    suspend fun payoutRetailTicket(ticketCode: String, amount: Int) {
        retailTicketResult.postValue(runCatching { api.payoutRetailTicket(ticketCode, mapOf("amount" to amount)) })
    }
}
