/*
 * Runs as a started service. onStartCommand takes the version extra and launches the download on
 * an IO scope under a SupervisorJob. The APK is written to updates/update.apk, turned into a
 * content URI with the packageName.updates authority, and handed to DispatchingSuspendLambda; only
 * after that does the service stop for that start id.
 */
package be.evvaria.distribution.android.data.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.content.FileProvider
import app.altano.DispatchingSuspendLambda
import be.evvaria.meridianbet.core.room.model.NewVersionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.net.URL

/**
 * Downloads the release given as [EXTRA_VERSION] into the app's files, records it (DispatchingSuspendLambda kind 7),
 * then stops.
 */
class DownloadAPKService : Service() {
    var newVersion: NewVersionModel? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent?): IBinder? = null

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no intent or no extra, this start is stopped at once. START_NOT_STICKY keeps the
        // system from restarting the service after it is killed.
        val version = intent?.getSerializableExtra(EXTRA_VERSION) as NewVersionModel? ?: return START_NOT_STICKY.also { stopSelf(startId) }
        newVersion = version
        scope.launch {
            // mkdirs creates the folder only when it is missing. Every download uses the same file
            // name and overwrites the previous file.
            val file = File(File(filesDir, "updates").apply { mkdirs() }, "update.apk")
            URL(version.url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            val uri = FileProvider.getUriForFile(this@DownloadAPKService, "$packageName.updates", file)
            (DispatchingSuspendLambda(uri, this@DownloadAPKService, null, 7) as suspend CoroutineScope.() -> Unit).invoke(this)
            // stopSelf(startId) stops the service only if no later start has arrived, so an
            // overlapping start keeps it running.
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    companion object {
        const val EXTRA_VERSION = "newVersion"
    }
}
