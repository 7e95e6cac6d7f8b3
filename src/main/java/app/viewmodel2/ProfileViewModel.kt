/*
 * changePassword launches a StatefulCoroutineLambda in viewModelScope on Dispatchers.IO, passing
 * this view model and the three passwords, and returns that Job. Clearing the view model cancels
 * it.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.StatefulCoroutineLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ReportResultState
import usecase.account.AccountUseCase

/** The player's profile: [passwordResult] holds the answer to a password change. */
class ProfileViewModel(val accountUseCase: AccountUseCase) : ViewModel() {
    val passwordResult = MutableLiveData<ReportResultState>()

    /**
     * The suppression covers the cast below, which checks the lambda against the block type
     * without its type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    fun changePassword(oldPassword: String, newPassword: String, repeatedPassword: String) = viewModelScope.launch(
        Dispatchers.IO,
        block = StatefulCoroutineLambda(this, oldPassword, newPassword, repeatedPassword, null, 6) as suspend CoroutineScope.() -> Unit
    )
}
