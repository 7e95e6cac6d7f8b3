/*
 * Routes screen events and data to the missions fragment, picking the reaction by the callback id
 * given at construction. Ids 1, 2 and 3 are built here and handed to category views and the info
 * dialog, so clicks come back through this same class. State lives on the fragment and its
 * missions view model (tiers, user points, selected tier index, login flag). Tiers from id 5
 * should arrive before user points (the else branch); otherwise the tier lookup finds no match and
 * the first tier is selected.
 */
package missions

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.viewModelScope

import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.MyAccountUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsCategoriesPerTierUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsCtaLinkUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsPerCategoryUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsTiersUI
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI

import events.ScreenEvent
import extensions.setShown
import extensions.setVisible
import missioninfo.MissionInfoDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance serves one event stream, fixed by callbackId; ids 0 to 7 have their own branches
 * and any other id takes the else branch.
 */
class MissionsScreenCallback(
    private val fragment: MissionsFragment,
    private val callbackId: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts payload with as, so a payload of another type throws ClassCastException.
     */
    override fun invoke(payload: Any?) {
        when (callbackId) {
            0 -> { // loading: show progress tinted orange
                val loading = payload as ScreenEvent
                fragment.setLoading(true)
                fragment.binding.progressBar.progressTintList =
                    ColorStateList.valueOf(fragment.requireContext().getColor(R.color.orange_FF9355))
            }
            1 -> fragment.openCtaLink(payload as MissionsCtaLinkUI)
            2 -> {
                val missionPerCategoryUI = payload as MissionsPerCategoryUI
                val navigator = fragment.navigator
                val inCurrentTier = fragment.isCurrentTierSelected()
                // Id 3 opens the CTA link from inside the dialog, just as id 1 does for category
                // views.
                val callback = MissionsScreenCallback(fragment, 3)
                val dialog = MissionInfoDialog()
                dialog.mission = missionPerCategoryUI
                dialog.onCtaLinkClick = callback
                dialog.isInCurrentTier = inCurrentTier
                dialog.show(navigator.fragmentManager, "MISSION_INFO_DIALOG")
            }
            3 -> fragment.openCtaLink(payload as MissionsCtaLinkUI)
            4 -> {
                val myAccountUI = payload as MyAccountUI?
                if (fragment.loggedIn != fragment.accountViewModel().isLoggedIn()) {
                    fragment.missionsViewModel().refreshUserPoints()
                    for (i in 0 until fragment.binding.categoriesContainer.childCount) {
                        val child = fragment.binding.categoriesContainer.getChildAt(i)
                        if (child is MissionsCategoryView) {
                            // Existing category views are updated in place rather than rebuilt.
                            child.updateState(fragment.isCurrentTierSelected())
                        }
                    }
                }
                // Stored after the comparison so the next event compares against this value.
                fragment.loggedIn = myAccountUI != null
                if (myAccountUI == null) {
                    // With no account, the not-logged-in view shows only while a tier other than
                    // the current one is selected.
                    fragment.binding.notLoggedInView.setShown(!fragment.isCurrentTierSelected())
                }
            }
            5 -> {
                val list = payload as List<MissionsTiersUI>?
                if (list != null) {
                    // A null list keeps the tiers already stored, but both refreshes still run.
                    fragment.missionsViewModel().tiers = list.toMutableList()
                }
                fragment.missionsViewModel().refreshTiers()
                fragment.missionsViewModel().refreshUserPoints()
            }
            6 -> {
                val userPointsPerTierLoading = payload as ScreenEvent
                fragment.missionsViewModel().refreshTiers()
            }
            7 -> {
                // A null payload is handled as an empty list.
                val list = payload as List<MissionsCategoriesPerTierUI>? ?: emptyList()
                // Old views are cleared first so that each new list replaces the previous one
                // instead of adding to it.
                fragment.binding.categoriesContainer.removeAllViews()
                if (list.isEmpty()) {
                    fragment.binding.emptyView.setVisible(true)
                    // Returns from invoke, leaving the container empty with the empty view shown.
                    return
                }
                fragment.binding.emptyView.visibility = View.GONE
                list.forEach { categoryUI ->
                    val categoryView = MissionsCategoryView(fragment.requireContext()).apply {
                        setMissionsInCurrentTier(fragment.isCurrentTierSelected())
                        setOnCtaLinkClick(MissionsScreenCallback(fragment, 1))
                        setOnRowClick(MissionsScreenCallback(fragment, 2))
                        bind(categoryUI, fragment.isCurrentTierSelected())
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, 10, 0, 30)
                        }
                    }
                    fragment.binding.categoriesContainer.addView(categoryView)
                }
            }
            else -> { // user points per tier loaded: select the matching tier and load its missions
                val dashboardUI = payload as UserPointsPerTierUI?
                if (dashboardUI != null) {
                    fragment.missionsViewModel().userPointsPerTier = dashboardUI
                    // Example: tiers [A, B, C] with user tier B gives index 1; a tier not in the
                    // list gives 0.
                    val index = fragment.missionsViewModel().tiers
                        .find { it.type == fragment.missionsViewModel().userPointsPerTier.tier }
                        ?.let { fragment.missionsViewModel().tiers.indexOf(it) } ?: 0
                    fragment.selectedTierIndex = index
                    // Guards the lookup below, since an empty tier list still yields index 0.
                    if (fragment.isTierIndexValid(index)) {
                        val viewModel = fragment.missionsViewModel()
                        val type = fragment.missionsViewModel().tiers[fragment.selectedTierIndex].type
                        // Runs on the IO dispatcher in the view model's scope, so the load is
                        // cancelled with the view model.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.loadMissionsCategoriesPerTier(type)
                        }
                    }
                    fragment.renderTiers()
                }
                // A null payload leaves the loading state on.
                fragment.setLoading(dashboardUI == null)
            }
        }
    }
}
