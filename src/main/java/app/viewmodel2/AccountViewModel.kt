/*
 * Holds the signed-in account and one state LiveData each for settings, password change and code
 * verification. Each suspend call passes the repository's result on through postValue, so it can
 * run off the main thread. The sign-in screen also sets myAccount directly.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.evvaria.meridianbet.core.modelui.MyAccountUI
import repository.AccountRepository
import repository.dataOrNull
import result.ReportResultState

/** The signed-in player's account; [myAccount] holds null while nobody is signed in. */
class AccountViewModel(private val repository: AccountRepository) : ViewModel() {
    val myAccount = MutableLiveData<MyAccountUI?>()
    val settingsState = MutableLiveData<ReportResultState>()
    val passwordState = MutableLiveData<ReportResultState>()
    val verificationState = MutableLiveData<ReportResultState>()

    /**
     * Reads the current value, so a posted account that has not yet been delivered still counts as
     * signed out.
     */
    fun isLoggedIn() = myAccount.value != null

    suspend fun loadAccount() {
        // Whatever dataOrNull returns is posted, and a null makes isLoggedIn false.
        myAccount.postValue(repository.getMyAccount().dataOrNull() as MyAccountUI?)
    }

    /**
     * The wrapped result replaces the previous settings state, so observers see only the latest
     * attempt.
     */
    suspend fun savePlayerSettings(settings: Map<String, String>) =
        settingsState.postValue(ReportResultState(repository.savePlayerSettings(settings)))

    suspend fun changePassword(code: String, version: Int, newPassword: Any, confirmPassword: Any) =
        passwordState.postValue(ReportResultState(repository.changePassword(code, version, newPassword, confirmPassword)))

    suspend fun verifyCode(code: String, target: String) =
        verificationState.postValue(ReportResultState(repository.verifyCode(code, target)))
}
