/*
 * Holds player account data for casino screens, plus the provider list and mission points. Posting
 * to myAccountInput drives the account load. SMS activation and email checks are handed to
 * top-level suspend functions along with this view model. loadInitialData fetches providers and
 * then points in one coroutine.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.network.api.GameApiClient
import be.evvaria.meridianbet.core.usecase.model.GetMyAccountValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.PlayerRepository
import result.ReportResultData
import kotlinx.coroutines.flow.MutableStateFlow
import result.ReportResult
import result.ReportResultState
import result.ResultEvent

class CasinoProvidersViewModel(
    val accountRepository: PlayerRepository,
    val smsRepository: PlayerRepository,
    private val client: GameApiClient,
) : ViewModel() {
    val myAccountInput = MutableLiveData<GetMyAccountValue>()
    /**
     * switchMap starts a fresh liveData builder running loadMyAccount for each posted value and
     * drops the previous source. It runs only while myAccount has an active observer, so until
     * then isLoggedIn sees null and returns false.
     */
    val myAccount: LiveData<Any?> = myAccountInput.switchMap { liveData { loadMyAccount(this@CasinoProvidersViewModel, it) } }
    val smsLiveData = MutableLiveData<Any?>()
    val emailLiveData = MutableLiveData<Any?>()

    /** Whether the last account load gave an account. */
    fun isLoggedIn() = (myAccount.value as? ReportResultData)?.data != null

    fun activateSms(phoneNumber: String, preferredTime: String?) =
        viewModelScope.launch(Dispatchers.IO) { sendSms(this@CasinoProvidersViewModel, phoneNumber, preferredTime) }

    fun checkResetEmail(newEmail: String?, repeatedEmail: String?) =
        viewModelScope.launch { validateEmail(this@CasinoProvidersViewModel, newEmail, repeatedEmail) }

    val showLoadingEvent = MutableLiveData<Unit>()
    val providersState = MutableLiveData<ResultEvent>()
    val pointsState = MutableLiveData<ResultEvent>()
    val listState = MutableStateFlow<ReportResultState?>(null)

    /** Loads the casino providers, then the player's mission points. */
    fun refresh() = loadInitialData()

    fun loadInitialData() {
        // This runs on the main dispatcher, so values are set directly. Points are fetched only
        // after the providers return, and listState gets a null result when the providers answer
        // is not a ReportResult.
        viewModelScope.launch {
            val providers = client.fetchProviders()
            providersState.value = ResultEvent.of(providers)
            listState.value = ReportResultState(providers as? ReportResult)
            pointsState.value = ResultEvent.of(client.fetchUserPoints())
        }
    }
}
