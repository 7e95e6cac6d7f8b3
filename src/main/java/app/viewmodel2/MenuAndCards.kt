package app.viewmodel2

import api.SportsService
import api.load
import be.evvaria.meridianbet.core.api.dto.request.DeleteAllSecureCardRequest
import be.evvaria.meridianbet.core.api.dto.request.DeleteMonriCardRequest
import be.evvaria.meridianbet.core.modelui.NotificationsUI
import be.evvaria.meridianbet.core.modelui.event.LeftMenuEvent
import be.evvaria.meridianbet.core.usecase.model.ChangeItemVisiblityValue
import be.evvaria.meridianbet.core.usecase.model.CheckInUpdateValue
import be.evvaria.meridianbet.core.usecase.model.StartCheckInFlowModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The left menu's hidden items: changing an item's visibility shows it if hidden, else hides it. */
class MenuVisibilityUseCase {
    val hiddenItems = MutableStateFlow<Set<String>>(emptySet())

    fun changeVisibility(value: ChangeItemVisiblityValue, continuation: Continuation<Any?>): Any? {
        hiddenItems.update { if (value.id in it) it - value.id else it + value.id }
        return Unit
    }
}

/** The left menu's events: a language pick becomes the chosen locale. */
class MenuEventHandler {
    val locale = MutableStateFlow<String?>(null)

    fun handle(event: LeftMenuEvent, continuation: Continuation<Any?>): Any? {
        when (event) {
            is LeftMenuEvent.OnClickLanguage -> locale.value = event.locale
        }
        return Unit
    }
}

/** Marks a notification seen at the backend. */
class NotificationsUseCase(private val service: SportsService) {
    fun handle(notification: NotificationsUI, continuation: Continuation<Any?>): Any? =
        suspend { service.load("notifications/${notification.id}/seen", notification) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Keeps the check-in flow that the check-in screen runs; its listener gets the screen's events. */
class CheckInStarter {
    var activeFlow: StartCheckInFlowModel? = null

    fun startCheckIn(flow: StartCheckInFlowModel, continuation: Continuation<Any?>): Any? {
        activeFlow = flow
        return Unit
    }
}

/** Sends a check-in update to the backend: its answer as data, or the failure as the error. */
class CheckInUpdater(private val service: SportsService) {
    fun updateCheckIn(value: CheckInUpdateValue, continuation: Continuation<Any?>): Any? =
        suspend { service.load("checkin/update", value) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Deletes saved payment cards at the backend (Viva's at the address its payment method gives). */
class SecureCardApi(private val service: SportsService) {
    fun deleteAllSecureCards(referenceId: String, request: DeleteAllSecureCardRequest, continuation: Continuation<Any?>): Any? =
        suspend { service.load("payments/secure-cards/$referenceId/delete", request) }.startCoroutineUninterceptedOrReturn(continuation)

    fun deleteMonriCard(request: DeleteMonriCardRequest, continuation: Continuation<Any?>): Any? =
        suspend { service.load("payments/monri/cards/delete", request) }.startCoroutineUninterceptedOrReturn(continuation)

    fun deleteVivaCard(url: String, continuation: Continuation<Any?>): Any? =
        suspend { service.load(url, emptyMap<String, String>()) }.startCoroutineUninterceptedOrReturn(continuation)
}

class SecureCardRepository(val api: SecureCardApi)

class SecureCardUseCase(val repository: SecureCardRepository)
