package config

import app.network.api.SettingsApiClient
import com.google.android.gms.internal.measurement.m4_2
import com.google.gson.JsonObject
import result.ReportResultData

object AppSettings {
    /** The build's app variant. */
    var variant = 0

    /** Takes the variant and the live-polling flag (m4_2.livePolling) from the backend's settings; a failed fetch keeps both. */
    suspend fun load(client: SettingsApiClient) {
        val settings = (client.fetchSettings() as? ReportResultData)?.data as? JsonObject ?: return
        variant = settings["variant"]?.asInt ?: variant
        m4_2.livePolling = settings["livePolling"]?.asBoolean ?: m4_2.livePolling
    }
}
