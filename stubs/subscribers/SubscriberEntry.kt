// Stand-in for Firebase Sessions' subscriber (not served here): a library that wants to know the session id.
package subscribers

import sessions.SessionSource

interface SessionSubscriber {
    fun isEnabled(): Boolean

    fun onSessionChanged(sessionId: String, source: SessionSource)
}

class SubscriberEntry(val subscriber: SessionSubscriber)
