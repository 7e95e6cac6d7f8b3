package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The retail ticket payout request, launched in the payout view model's scope. */
class RetailTicketRequest(
    private val viewModel: PayoutViewModel, private val ticketCode: String, private val amount: Int, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.payoutRetailTicket(ticketCode, amount)
}
