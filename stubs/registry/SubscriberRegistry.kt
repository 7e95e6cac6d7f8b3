// Stand-in for Firebase Sessions' subscriber registry (not served here): the subscribers registered by name.
package registry

import subscribers.SubscriberEntry
import kotlin.coroutines.Continuation

class SubscriberRegistry {
    val subscribers = mutableMapOf<String, SubscriberEntry>()

    fun getSubscribers(continuation: Continuation<Any?>): Any? = subscribers.toMap()

    companion object {
        @JvmField
        val INSTANCE = SubscriberRegistry()
    }
}
