/*
 * View models for account screens. Each public method launches a coroutine in viewModelScope,
 * mostly on Dispatchers.IO. The coroutine hands the view model and the call's arguments to a
 * top-level suspend function or to a dispatching lambda object. Results come back through the
 * MutableLiveData fields those functions reach on the passed view model. The Jobs returned by
 * launch are never kept, so a repeated call runs beside the earlier one instead of replacing it.
 * Every job is cancelled with viewModelScope when the view model is cleared.
 */
package app.viewmodel2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.StatefulCoroutineLambda
import be.evvaria.meridianbet.core.api.dto.request.InputParameters
import be.evvaria.meridianbet.core.modelui.BetShopUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.suspend.DispatchingSuspendLambda
import be.evvaria.meridianbet.core.api.dto.request.DeleteMonriCardRequest
import be.evvaria.meridianbet.core.modelui.NotificationsUI
import be.evvaria.meridianbet.core.usecase.model.DeleteAllSecureCardValue
import be.evvaria.meridianbet.core.usecase.model.DeleteVivaSecureCardValue
import repository.PlayerRepository
import repository.CodeRepository
import result.ReportResultState
import usecase.account.AccountUseCase
import usecase.payment.PaymentUseCase

/**
 * The three repository parameters share one type. paymentUseCase defaults to a use case over
 * unicoRepository's service, so a caller that passes no fourth argument gets payments backed by
 * that repository.
 */
class PaysafeViewModel(
    val unicoRepository: PlayerRepository,
    val profileRepository: PlayerRepository,
    val numberRepository: PlayerRepository,
    val paymentUseCase: PaymentUseCase = PaymentUseCase(unicoRepository.service),
) : ViewModel() {
    val validationResult = MutableLiveData<ReportResultState>()
    /**
     * One SecureCardUseCase, built over unicoRepository's service, stands behind all three delete
     * use cases below. They are aliases of this same instance, not separate objects.
     */
    private val cards = SecureCardUseCase(SecureCardRepository(SecureCardApi(unicoRepository.service)))
    val deleteAllCardsUseCase = cards
    val deleteMonriCardUseCase = cards
    val deleteVivaCardUseCase = cards
    val deleteAllCardsResult = MutableLiveData<Any?>()
    val deleteMonriCardResult = MutableLiveData<Any?>()
    val deleteVivaCardResult = MutableLiveData<Any?>()
    val unicoLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<Any?>()
    /**
     * These are declared as read-only LiveData but built as MutableLiveData, so rows or countries
     * can be posted only by code that casts them back.
     */
    val rowsLiveData: LiveData<Any> = MutableLiveData()
    val countriesLiveData: LiveData<Any> = MutableLiveData()

    /**
     * Rows and allowed countries load one after the other in this single coroutine, so the
     * countries call starts only once the rows call has returned.
     */
    fun loadForm() = viewModelScope.launch(Dispatchers.IO) {
        loadPaysafeFormRows()
        loadPaysafeAllowedCountries()
    }

    fun saveUnico(promotionCode: String, oib: String) = viewModelScope.launch(Dispatchers.IO) { updateUnico(this@PaysafeViewModel, promotionCode, oib) }

    /**
     * Each refresh launches a new form load without cancelling one that is still running.
     */
    fun refresh() = loadForm()

    /**
     * StatefulCoroutineLambda carries the view model and the three arguments, with a null
     * continuation. It is cast to the block type that launch expects, and because that cast is
     * unchecked the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    fun validatePaymentMethod(paymentMethod: String, parameters: InputParameters, betShop: BetShopUI) = viewModelScope.launch(
        Dispatchers.IO,
        block = StatefulCoroutineLambda(this, paymentMethod, parameters, betShop, null, 5) as suspend CoroutineScope.() -> Unit
    )

    fun loadPaymentPhoneNumbers(phoneNumber: String, email: String) =
        viewModelScope.launch(Dispatchers.IO) { updateNumber(this@PaysafeViewModel, phoneNumber, email) }

    /** Deletes the saved cards, a Monri card, a Viva card; each posts the backend's answer (cases 27, 28, 29). */
    fun deleteAllCards(value: DeleteAllSecureCardValue) = launchCase(DispatchingSuspendLambda(this, value, null, 27))

    fun deleteMonriCard(request: DeleteMonriCardRequest) = launchCase(DispatchingSuspendLambda(this, request, null, 28))

    fun deleteVivaCard(value: DeleteVivaSecureCardValue) = launchCase(DispatchingSuspendLambda(this, value, null, 29))
}

class SelfDeactivationViewModel(val accountUseCase: AccountUseCase) : ViewModel() {
    val selfDeactivateLiveData = MutableLiveData<Any?>()

    fun deactivate(reasons: List<String>, comment: String) =
        viewModelScope.launch(Dispatchers.IO) { selfDeactivate(this@SelfDeactivationViewModel, reasons, comment) }
}

class HomeViewModelState(val codeRepository: CodeRepository, val primaryLoader: PathLoader, val secondaryLoader: PathLoader) : ViewModel() {
    val codeLiveData = MutableLiveData<Any?>()
    val primaryData = MutableLiveData<Any?>()
    val secondaryData = MutableLiveData<Any?>()

    /** Posts the primary load at once, the secondary one 1.3 s after it arrives (cases 21, 22). */
    fun load() {
        launchCase(DispatchingSuspendLambda(21, this, null))
        launchCase(DispatchingSuspendLambda(22, this, null))
    }

    fun confirmPhoneCode(phoneNumber: String, code: String) =
        viewModelScope.launch(Dispatchers.IO) { confirmCode(this@HomeViewModelState, phoneNumber, code) }
}

class NotificationsViewModel(val notificationRepository: PlayerRepository) : ViewModel() {
    val notificationsUseCase = NotificationsUseCase(notificationRepository.service)

    /** Marks a notification seen (case 26). */
    fun open(notification: NotificationsUI) = launchCase(DispatchingSuspendLambda(this, notification, null, 26))

    val popupNotifications = MutableLiveData<Any?>()
    @JvmField
    val clearLiveData = MutableLiveData<Unit>()

    /**
     * The fetch runs on Dispatchers.IO, so the answer goes out through postValue, which may be
     * called from a background thread, unlike setting value.
     */
    fun startFetchingForPopupNotifications() =
        viewModelScope.launch(Dispatchers.IO) { popupNotifications.postValue(notificationRepository.getPopupNotifications()) }

    fun markSeen(userId: String, baseId: String, segmentId: String) =
        viewModelScope.launch(Dispatchers.IO) { changeNotification(this@NotificationsViewModel, userId, baseId, segmentId) }
}

class IpificationViewModel(val ipificationRepository: PlayerRepository) : ViewModel() {
    val ipificationLiveData = MutableLiveData<Any?>()

    fun start(activity: FragmentActivity, phoneNumber: String) =
        viewModelScope.launch(Dispatchers.IO) { loadStartSession(this@IpificationViewModel, activity, phoneNumber) }
}
