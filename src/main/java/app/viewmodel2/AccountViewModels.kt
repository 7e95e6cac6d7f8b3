package app.viewmodel2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PlayerRepository
import repository.CodeRepository
import usecase.account.AccountUseCase

class PaysafeViewModel(
    val unicoRepository: PlayerRepository,
    val profileRepository: PlayerRepository,
    val numberRepository: PlayerRepository
) : ViewModel() {
    val unicoLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<Any?>()
    val rowsLiveData: LiveData<Any> = MutableLiveData()
    val countriesLiveData: LiveData<Any> = MutableLiveData()

    fun loadForm() = viewModelScope.launch(Dispatchers.IO) {
        loadPaysafeFormRows()
        loadPaysafeAllowedCountries()
    }

    fun saveUnico(promotionCode: String, oib: String) = viewModelScope.launch(Dispatchers.IO) { updateUnico(this@PaysafeViewModel, promotionCode, oib) }

    fun loadPaymentPhoneNumbers(phoneNumber: String, email: String) =
        viewModelScope.launch(Dispatchers.IO) { updateNumber(this@PaysafeViewModel, phoneNumber, email) }
}

class SelfDeactivationViewModel(val accountUseCase: AccountUseCase) : ViewModel() {
    val selfDeactivateLiveData = MutableLiveData<Any?>()

    fun deactivate(reasons: List<String>, comment: String) =
        viewModelScope.launch(Dispatchers.IO) { selfDeactivate(this@SelfDeactivationViewModel, reasons, comment) }
}

class HomeViewModelState(val codeRepository: CodeRepository) : ViewModel() {
    val codeLiveData = MutableLiveData<Any?>()

    fun confirmPhoneCode(phoneNumber: String, code: String) =
        viewModelScope.launch(Dispatchers.IO) { confirmCode(this@HomeViewModelState, phoneNumber, code) }
}

class NotificationsViewModel(val notificationRepository: PlayerRepository) : ViewModel() {
    fun markSeen(userId: String, baseId: String, segmentId: String) =
        viewModelScope.launch(Dispatchers.IO) { changeNotification(this@NotificationsViewModel, userId, baseId, segmentId) }
}

class IpificationViewModel(val ipificationRepository: PlayerRepository) : ViewModel() {
    val ipificationLiveData = MutableLiveData<Any?>()

    fun start(activity: FragmentActivity, phoneNumber: String) =
        viewModelScope.launch(Dispatchers.IO) { loadStartSession(this@IpificationViewModel, activity, phoneNumber) }
}
