package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.usecase.model.GetMyAccountValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PlayerRepository

class CasinoProvidersViewModel(val accountRepository: PlayerRepository, val smsRepository: PlayerRepository) : ViewModel() {
    val myAccountInput = MutableLiveData<GetMyAccountValue>()
    val myAccount: LiveData<Any?> = myAccountInput.switchMap { liveData { loadMyAccount(this@CasinoProvidersViewModel, it) } }
    val smsLiveData = MutableLiveData<Any?>()
    val emailLiveData = MutableLiveData<Any?>()

    fun activateSms(phoneNumber: String, preferredTime: String?) =
        viewModelScope.launch(Dispatchers.IO) { sendSms(this@CasinoProvidersViewModel, phoneNumber, preferredTime) }

    fun checkResetEmail(newEmail: String?, repeatedEmail: String?) =
        viewModelScope.launch { validateEmail(this@CasinoProvidersViewModel, newEmail, repeatedEmail) }
}
