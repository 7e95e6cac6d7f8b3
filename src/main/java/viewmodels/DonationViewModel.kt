package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import repository.PlayerRepository
import kotlin.coroutines.Continuation

/** The causes to donate to ([donations]) and the donations sent; [donationResult] holds the backend's answer. */
class DonationViewModel(val repository: PlayerRepository) : ViewModel() {
    val donations = MutableLiveData<Any?>()
    val donationResult = MutableLiveData<Any?>()

    fun loadDonations() = viewModelScope.launch { donations.value = repository.getDonations() }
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
