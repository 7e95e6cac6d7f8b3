package be.evvaria.meridianbet.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ui.report.ReportSearchDialog
import missions.MissionsFragment

/** The app's main activity. Extra "screen" opens "missions" or the casino transactions "report". */
class HomeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        when (intent.getStringExtra("screen")) {
            "missions" -> supportFragmentManager.beginTransaction().replace(android.R.id.content, MissionsFragment()).commitNow()
            "report" -> ReportSearchDialog().showNow(supportFragmentManager, "REPORT_SEARCH_DIALOG")
        }
    }
}
