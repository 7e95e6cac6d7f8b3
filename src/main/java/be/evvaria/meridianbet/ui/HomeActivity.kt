package be.evvaria.meridianbet.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.CasinoApplication
import app.altano.DispatchingSuspendLambda
import app.dispatch.ActionDispatcher
import app.signin.SignInFragment
import checkin.CheckInFragment
import donation.DonationFragment
import notifications.NotificationsFragment
import refer.ReferFriendFragment
import app.ui.report.ReportSearchDialog
import be.evvaria.distribution.android.data.room.APKDao
import be.evvaria.distribution.android.domain.value.CheckForNewVersionValue
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.common.enumumeration.MenuEvent
import be.evvaria.meridianbet.shared.ui.view.widget.bottombar.BottomBarWidget
import be.evvaria.meridianbet.shared.ui.view.widget.bottombar.ExpandedBottomBarWidget
import betslip.BetSlipFragment
import bottombar.ExpandedBarEventWrapper
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import ei.BottomBarRouter
import fh.BaseCasinoActivity
import installer.UpdateCoordinator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import leaguesearch.LeagueSearchFragment
import live.LiveFragment
import limits.LimitsFragment
import missions.MissionsFragment
import paysafe.PaysafeFragment
import payout.PayoutRetailTicketFragment
import profile.ProfileFragment
import prompt.UpdatePromptHolder
import registration.RegistrationFragment
import service.ScreensApiService
import sports.SportsMenuFragment
import tickets.TicketsFragment
import update.AppUpdateApi
import update.DefaultAppUpdateInfoRepository
import updates.UpdatePrompt
import virtuals.VirtualsFragment

/**
 * The app's main activity. It checks for a newer app version on start and shows the screen that extra "screen" names
 * (see [screens]) above the bottom bar, whose items switch between the screens; the expanded bar's items (from the
 * backend) open a screen or a casino game. Its view models come from the graph, as the casino activities' do.
 */
class HomeActivity : BaseCasinoActivity() {
    lateinit var bottomBar: BottomBarWidget
    lateinit var expandedBar: ExpandedBottomBarWidget

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNavigationController()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FragmentContainerView(context).apply { id = R.id.nav_host_fragment_container }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(ExpandedBottomBarWidget(context).also { expandedBar = it })
            addView(BottomBarWidget(context).also { bottomBar = it })
        })
        bottomBar.listener = { open(MENU_SCREENS[it]) }
        expandedBar.listener = { ActionDispatcher(this, 11)(ExpandedBarEventWrapper(it)) }
        showBottomBar()
        if (savedInstanceState != null) return
        checkForUpdate()
        open(intent.getStringExtra("screen"))
        loadExpandedBar()
    }

    /** Shows [screen] with [args]: a dialog over the current screen, any other fragment in place of it; "casino" opens the lobby. */
    fun open(screen: String?, args: Bundle? = null) {
        if (screen == "casino") return startActivity(Intent(this, CasinoActivity::class.java))
        when (val fragment = screens[screen]?.invoke()?.apply { arguments = args } ?: return) {
            is DialogFragment -> fragment.showNow(supportFragmentManager, screen)
            else -> supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_container, fragment, screen).commitNow()
        }
    }

    /** One item a bar menu entry; a tap reaches the bar's listener through ActionDispatcher 12. */
    private fun showBottomBar() {
        val row = LinearLayout(this)
        MenuEvent.entries.forEach { event ->
            row.addView(TextView(this).apply {
                text = getString(MENU_LABELS.getValue(event))
                setPadding(24, 24, 24, 24)
                setOnClickListener { ActionDispatcher(bottomBar, 12)(event) }
            })
        }
        bottomBar.addView(row)
    }

    /** The expanded bar's items from the backend; a tap goes through DispatchingClickListener 18 and ActionDispatcher 13 to the bar's listener. */
    private fun loadExpandedBar() {
        val api = (application as CasinoApplication).retrofit.create(ScreensApiService::class.java)
        lifecycleScope.launch {
            val items = runCatching { api.getExpandedBarItems() }.getOrDefault(emptyList())
            val row = LinearLayout(this@HomeActivity)
            val router = BottomBarRouter { ActionDispatcher(expandedBar, 13)(it) }
            items.forEach { item ->
                row.addView(TextView(this@HomeActivity).apply {
                    text = item.itemId
                    setPadding(24, 24, 24, 24)
                    setOnClickListener(DispatchingClickListener(18, item, router))
                })
            }
            expandedBar.addView(row)
        }
    }

    /**
     * A newer release on the backend is offered for download, or for install once its APK is stored; a stored APK that
     * the running app has reached is deleted.
     */
    @Suppress("UNCHECKED_CAST")
    private fun checkForUpdate() {
        val app = application as CasinoApplication
        val storage = com.bumptech.glide.ApkStorageHolder.storage
        val repository = DefaultAppUpdateInfoRepository(app.retrofit.create(AppUpdateApi::class.java))
        val check = UpdateCoordinator(repository, storage, UpdatePromptHolder(UpdatePrompt(this, storage)))
        val version = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
        val task = DispatchingSuspendLambda(check, CheckForNewVersionValue(packageName, version), null, 19) as suspend (Any?) -> Any?
        // The check reads the database, so it runs off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // A stored APK of the running release or an older one is deleted first.
            val stored = (storage.dao as APKDao).getAPKFile()
            if (stored != null && stored.versionCode <= version) {
                (DispatchingSuspendLambda(UpdateCoordinator(this@HomeActivity, null, storage), Uri.parse(stored.urlPath), null, 6) as suspend (Any?) -> Any?)(this)
            }
            task(this)
        }
    }

    companion object {
        /** The screens by the name that extra "screen", the bars and NavigationUtils give. */
        val screens: Map<String?, () -> Fragment> = mapOf(
            "home" to { HomeFragment() },
            "missions" to { MissionsFragment() },
            "report" to { ReportSearchDialog() },
            "live" to { LiveFragment() },
            "leagues" to { LeagueSearchFragment() },
            "sports" to { SportsMenuFragment() },
            "virtuals" to { VirtualsFragment() },
            "betslip" to { BetSlipFragment() },
            "tickets" to { TicketsFragment() },
            "paysafe" to { PaysafeFragment() },
            "limits" to { LimitsFragment() },
            "payout" to { PayoutRetailTicketFragment() },
            "signin" to { SignInFragment() },
            "notifications" to { NotificationsFragment() },
            "checkin" to { CheckInFragment() },
            "refer" to { ReferFriendFragment() },
            "donation" to { DonationFragment() },
            "profile" to { ProfileFragment() },
            "registration" to { RegistrationFragment() },
        )

        /** The screen each bottom-bar item shows; HOME clears to the bars, CASINO opens the lobby. */
        val MENU_SCREENS = mapOf(
            MenuEvent.HOME to "home", MenuEvent.SPORT to "leagues", MenuEvent.LIVE to "live",
            MenuEvent.CASINO to "casino", MenuEvent.MENU to "sports",
        )

        private val MENU_LABELS = mapOf(
            MenuEvent.HOME to R.string.menu_home, MenuEvent.SPORT to R.string.menu_sport, MenuEvent.LIVE to R.string.menu_live,
            MenuEvent.CASINO to R.string.menu_casino, MenuEvent.MENU to R.string.menu_menu,
        )
    }
}
