package widgetevents

import kotlinx.coroutines.flow.MutableStateFlow

sealed class PaymentAmountEvent {
    object Cleared : PaymentAmountEvent()
}

/** The search query changed; [query] is the input's query holder. */
class QueryChangedEvent(val query: MutableStateFlow<String>)
