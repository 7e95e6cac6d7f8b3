package be.evvaria.meridianbet.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.CasinoApplication
import app.altano.DispatchingSuspendLambda
import app.ui.report.ReportSearchDialog
import be.evvaria.distribution.android.domain.value.CheckForNewVersionValue
import installer.UpdateCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import missions.MissionsFragment
import prompt.UpdatePromptHolder
import update.AppUpdateApi
import update.DefaultAppUpdateInfoRepository
import updates.UpdatePrompt

/**
 * The app's main activity. It checks for a newer app version on start; extra "screen" opens "missions" or the casino
 * transactions "report".
 */
class HomeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        checkForUpdate()
        when (intent.getStringExtra("screen")) {
            "missions" -> supportFragmentManager.beginTransaction().replace(android.R.id.content, MissionsFragment()).commitNow()
            "report" -> ReportSearchDialog().showNow(supportFragmentManager, "REPORT_SEARCH_DIALOG")
        }
    }

    /** A newer release on the backend is offered for download, or for install once its APK is stored. */
    @Suppress("UNCHECKED_CAST")
    private fun checkForUpdate() {
        val app = application as CasinoApplication
        val storage = com.bumptech.glide.e_2.a
        val repository = DefaultAppUpdateInfoRepository(app.retrofit.create(AppUpdateApi::class.java))
        val check = UpdateCoordinator(repository, storage, UpdatePromptHolder(UpdatePrompt(this, storage)))
        val version = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
        val task = DispatchingSuspendLambda(check, CheckForNewVersionValue(packageName, version), null, 19) as suspend (Any?) -> Any?
        // The check reads the database, so it runs off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { task(this) }
    }
}
