// Stand-in for Firebase Sessions' remote settings (not served here): fetches the settings JSON with the given
// fetcher, parses it (DispatchingSuspendLambda case 0) and keeps the result in its store.
package app.suspend

import org.json.JSONObject
import sessions.SettingsProvider
import kotlin.coroutines.Continuation

class SessionSettingsHolder(val timeProvider: Any?, val settingsStore: SettingsStore, private val fetch: suspend () -> JSONObject) : SettingsProvider {
    override fun sessionsEnabled() = settingsStore.value?.sessionsEnabled

    @Suppress("UNCHECKED_CAST")
    override suspend fun updateSettings() {
        (DispatchingSuspendLambda(0, this, null) as suspend (JSONObject) -> Any?).invoke(fetch())
    }

    companion object {
        const val defaultCacheDuration = 86400
    }
}

class SettingsValue(val sessionsEnabled: Boolean?, val samplingRate: Double?, val sessionTimeoutSeconds: Int?, val cacheDuration: Int, val fetchedAt: Long)

class SettingsStore {
    var value: SettingsValue? = null

    fun update(value: SettingsValue, continuation: Continuation<Any?>): Any? {
        this.value = value
        return Unit
    }
}
