// Stand-in for Firebase Sessions' session data and generator (that SDK is not in the build).
package sessions

import java.util.UUID

data class SessionDetails(val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val timestampUs: Long)

data class SessionData(val sessionDetails: SessionDetails, val backgroundTime: Long?, val processDataMap: Map<String, Any?>?)

/** Makes each new session, numbered after the one before. */
class SessionGenerator {
    fun generate(current: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "")
        return SessionDetails(id, current?.firstSessionId ?: id, (current?.sessionIndex ?: -1) + 1, System.currentTimeMillis() * 1000)
    }
}

class SessionDataStoreHolder(val generator: SessionGenerator = SessionGenerator())
