package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import repository.PlayerRepository
import kotlin.coroutines.Continuation

/** Sends donations; [donationResult] holds the backend's answer. */
class DonationViewModel(val repository: PlayerRepository) : ViewModel() {
    val donationResult = MutableLiveData<Any?>()
}

/** The body launched to send one donation. */
class SendDonationTask(
    val viewModel: DonationViewModel,
    val amount: Double,
    val anonymous: Boolean,
    val transactionDetails: String,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.donationResult.postValue(viewModel.repository.sendDonation(DonationRequest(amount, anonymous, transactionDetails)))
    }
}

data class DonationRequest(val amount: Double, val anonymous: Boolean, val transactionDetails: String)
