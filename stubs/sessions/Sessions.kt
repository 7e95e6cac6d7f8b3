// Stand-ins for Firebase Sessions (not served here): its start-up, settings, session data and generator, data store and
// publisher, with the members the code calls. Data is kept in memory; publishing records each session it is given.
package sessions

import app.clock.TimeProvider
import kotlinx.coroutines.CoroutineScope
import registry.SubscriberRegistry
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SessionsStarter(val settings: SessionsSettings, val app: SessionsApp)

/** The FirebaseApp part used here: it can be deleted, and it keeps lifecycle listeners. */
class SessionsApp {
    var deleted = false
    val lifecycleListeners = mutableListOf<Any>()

    fun ensureValid() = check(!deleted) { "FirebaseApp was deleted" }
}

interface SettingsProvider {
    fun sessionsEnabled(): Boolean?

    suspend fun updateSettings() {}
}

/** Settings given locally (in the library, the manifest's). */
class LocalSettings(private val enabled: Boolean?) : SettingsProvider {
    override fun sessionsEnabled() = enabled
}

class SessionsSettings(val local: SettingsProvider, val remote: SettingsProvider) {
    fun updateSettings(continuation: Continuation<Any?>): Any? =
        suspend { local.updateSettings(); remote.updateSettings() }.startCoroutineUninterceptedOrReturn(continuation)
}

data class SessionDetails(val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val timestampUs: Long)

data class SessionData(val details: SessionDetails, val backgroundTime: Long?, val processDataMap: Map<String, Any?>?) {
    companion object {
        /** copy with its defaults mask (4: processDataMap kept). */
        @JvmStatic
        fun copyDefault(data: SessionData, details: SessionDetails, backgroundTime: Long?, processDataMap: Map<String, Any?>?, mask: Int) =
            SessionData(details, backgroundTime, if (mask and 4 != 0) data.processDataMap else processDataMap)
    }
}

/** Makes each new session, numbered after the one before. */
class SessionGenerator {
    fun generate(current: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "")
        return SessionDetails(id, current?.firstSessionId ?: id, (current?.sessionIndex ?: -1) + 1, System.currentTimeMillis() * 1000)
    }
}

class SessionDataStoreHolder(val generator: SessionGenerator = SessionGenerator())

enum class SessionSource { GENERAL, FALLBACK }

/** The session DataStore: update runs the transform on the stored data and keeps its result. */
open class SessionStore(var data: SessionData) {
    open fun update(transform: suspend (SessionData) -> SessionData, continuation: Continuation<Any?>): Any? =
        suspend { transform(data).also { data = it } }.startCoroutineUninterceptedOrReturn(continuation)
}

class SessionPublisher(val backgroundContext: CoroutineContext) {
    val published = mutableListOf<SessionDetails>()

    fun publish(details: SessionDetails) {
        published += details
    }
}

class PublishSessionBlock(val publisher: SessionPublisher, val details: SessionDetails, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = publisher.publish(details)
}

class SessionRepository(
    val store: SessionStore,
    val idGenerator: SessionGenerator,
    val publisher: Any?,
    private val timeProvider: TimeProvider,
    private val timeoutMillis: Long,
) {
    var currentData: SessionData = store.data

    /** A new session is due when the app stayed in the background longer than the timeout. */
    fun needsNewSession(data: SessionData): Boolean =
        data.backgroundTime != null && timeProvider.now().timestamp - data.backgroundTime > timeoutMillis

    companion object {
        /** Tells each enabled subscriber the new session id. */
        @JvmStatic
        fun notify(repository: SessionRepository, sessionId: String, source: SessionSource, continuation: Continuation<Any?>): Any? {
            SubscriberRegistry.INSTANCE.subscribers.values.filter { it.subscriber.isEnabled() }.forEach { it.subscriber.onSessionChanged(sessionId, source) }
            return Unit
        }
    }
}

/** The appForeground transform: starts a new session when one is due. */
class SessionUpdateBlock(val repository: SessionRepository, completion: Continuation<*>?, val kind: Int) : suspend (SessionData) -> SessionData {
    override suspend fun invoke(data: SessionData): SessionData =
        if (!repository.needsNewSession(data)) data
        else SessionData.copyDefault(data, repository.idGenerator.generate(data.details), null, null, 4).also { repository.currentData = it }
}
