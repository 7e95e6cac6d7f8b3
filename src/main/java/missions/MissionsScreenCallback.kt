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
 * Each callbackId expects its own payload type, and the cast fails with a ClassCastException if a
 * caller pairs an id with the wrong payload.
 */
class MissionsScreenCallback(
    private val fragment: MissionsFragment,
    private val callbackId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val f = fragment
        when (callbackId) {
            0 -> { // loading: show progress tinted orange
                val loading = p1 as ScreenEvent
                f.setLoading(true)
                f.binding.progressBar.progressTintList =
                    ColorStateList.valueOf(f.requireContext().getColor(R.color.orange_FF9355))
            }
            1 -> f.openCtaLink(p1 as MissionsCtaLinkUI)
            2 -> {
                val missionPerCategoryUI = p1 as MissionsPerCategoryUI
                val navigator = f.navigator
                val inCurrentTier = f.isCurrentTierSelected()
                val callback = MissionsScreenCallback(f, 3)
                val dialog = MissionInfoDialog()
                dialog.mission = missionPerCategoryUI
                dialog.onCtaLinkClick = callback
                dialog.isInCurrentTier = inCurrentTier
                dialog.show(navigator.fragmentManager, "MISSION_INFO_DIALOG")
            }
            3 -> f.openCtaLink(p1 as MissionsCtaLinkUI)
            4 -> {
                val myAccountUI = p1 as MyAccountUI?
                if (f.loggedIn != f.accountViewModel().isLoggedIn()) {
                    f.missionsViewModel().refreshUserPoints()
                    for (i in 0 until f.binding.categoriesContainer.childCount) {
                        val v = f.binding.categoriesContainer.getChildAt(i)
                        if (v is MissionsCategoryView) {
                            v.updateState(f.isCurrentTierSelected())
                        }
                    }
                }
                // This is recorded after the comparison above, so the next event compares against
                // this state.
                f.loggedIn = myAccountUI != null
                if (myAccountUI == null) {
                    f.binding.notLoggedInView.setShown(!f.isCurrentTierSelected())
                }
            }
            5 -> {
                val list = p1 as List<MissionsTiersUI>?
                if (list != null) {
                    f.missionsViewModel().tiers = list.toMutableList()
                }
                f.missionsViewModel().refreshTiers()
                f.missionsViewModel().refreshUserPoints()
            }
            6 -> {
                val userPointsPerTierLoading = p1 as ScreenEvent
                f.missionsViewModel().refreshTiers()
            }
            7 -> {
                // A null payload is treated as an empty list.
                val list = p1 as List<MissionsCategoriesPerTierUI>? ?: emptyList()
                // Old category views are removed before the empty check, so an empty or null list
                // still clears stale rows.
                f.binding.categoriesContainer.removeAllViews()
                if (list.isEmpty()) {
                    f.binding.emptyView.setVisible(true)
                    return
                }
                f.binding.emptyView.visibility = View.GONE
                list.forEach { categoryUI ->
                    val categoryView = MissionsCategoryView(f.requireContext()).apply {
                        setMissionsInCurrentTier(f.isCurrentTierSelected())
                        setOnCtaLinkClick(MissionsScreenCallback(f, 1))
                        setOnRowClick(MissionsScreenCallback(f, 2))
                        bind(categoryUI, f.isCurrentTierSelected())
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // setMargins takes pixel values.
                            setMargins(0, 10, 0, 30)
                        }
                    }
                    f.binding.categoriesContainer.addView(categoryView)
                }
            }
            else -> { // user points per tier loaded: select the matching tier and load its missions
                val dashboardUI = p1 as UserPointsPerTierUI?
                if (dashboardUI != null) {
                    f.missionsViewModel().userPointsPerTier = dashboardUI
                    // This is the position of the tier whose type matches the user's tier. For
                    // example, with tiers [A, B, C] and user tier B, the index is 1. With no match
                    // it falls back to 0.
                    val index = f.missionsViewModel().tiers
                        .find { it.type == f.missionsViewModel().userPointsPerTier.tier }
                        ?.let { f.missionsViewModel().tiers.indexOf(it) } ?: 0
                    f.selectedTierIndex = index
                    // The index is checked before indexing tiers, because 0 is used even when the
                    // tier list may be empty.
                    if (f.isTierIndexValid(index)) {
                        val viewModel = f.missionsViewModel()
                        val type = f.missionsViewModel().tiers[f.selectedTierIndex].type
                        // The load runs on the IO dispatcher within the view model's scope, so it
                        // is cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.loadMissionsCategoriesPerTier(type)
                        }
                    }
                    f.renderTiers()
                }
                // Loading stays shown while no points payload has arrived.
                f.setLoading(dashboardUI == null)
            }
        }
    }
}
