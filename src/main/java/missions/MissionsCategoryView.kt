/*
 * Shows one category as a vertical column of text views. bind rebuilds every view and keeps the
 * call-to-action views in ctaViews, so updateState can show or hide them later without rebinding.
 * The click lambdas read the listener fields when a click happens, so listeners set after bind
 * still apply.
 */
package missions

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import be.evvaria.meridianbet.core.modelui.missions.MissionsCategoriesPerTierUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsCtaLinkUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsPerCategoryUI
import extensions.setVisible

/**
 * One mission category: its name, then a row per mission. A mission's call-to-action link shows
 * only while its tier is the user's current one.
 */
class MissionsCategoryView(context: Context) : LinearLayout(context) {
    private var inCurrentTier = false
    private var onCtaLinkClick: (MissionsCtaLinkUI) -> Unit = {}
    private var onRowClick: (MissionsPerCategoryUI) -> Unit = {}
    /**
     * Holds only the current bind's call-to-action views; bind clears it together with the
     * children.
     */
    private val ctaViews = mutableListOf<TextView>()

    init {
        orientation = VERTICAL
    }

    fun setMissionsInCurrentTier(current: Boolean) {
        inCurrentTier = current
    }

    fun setOnCtaLinkClick(listener: (MissionsCtaLinkUI) -> Unit) {
        onCtaLinkClick = listener
    }

    fun setOnRowClick(listener: (MissionsPerCategoryUI) -> Unit) {
        onRowClick = listener
    }

    fun bind(category: MissionsCategoriesPerTierUI, current: Boolean) {
        // Clearing both lists first stops repeated binds from stacking rows or keeping stale
        // links.
        removeAllViews()
        ctaViews.clear()
        addView(TextView(context).apply { text = category.name })
        category.missions.forEach { mission ->
            addView(TextView(context).apply {
                text = mission.title
                setOnClickListener { onRowClick(mission) }
            })
            // A mission without a link gets no call-to-action view.
            mission.ctaLink?.let { link ->
                ctaViews += TextView(context).apply {
                    text = link.label
                    setOnClickListener { onCtaLinkClick(link) }
                }.also(::addView)
            }
        }
        updateState(current)
    }

    /**
     * Can be called again at any time; it only toggles the views collected by the last bind.
     */
    fun updateState(current: Boolean) {
        inCurrentTier = current
        ctaViews.forEach { it.setVisible(current) }
    }
}
