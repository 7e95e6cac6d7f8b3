/*
 * Shows a mission's title, description and points in a dialog built by InfoDialog. The caller must
 * set mission, onCtaLinkClick and isInCurrentTier before the view is created, because
 * onViewCreated reads them only once.
 */
package missioninfo

import androidx.core.view.ViewCompat
import android.app.Dialog
import android.os.Bundle
import app.dispatch2.DispatchedCallable
import popups.InfoDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.missions.MissionsCtaLinkUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsPerCategoryUI
import extensions.setVisible

/** Details of one mission in an info popup; its call to action, offered only in the user's current tier, closes it. */
class MissionInfoDialog : DialogFragment() {
    /**
     * Without a mission, the dialog dismisses itself as soon as its view is created.
     */
    var mission: MissionsPerCategoryUI? = null
    var onCtaLinkClick: ((MissionsCtaLinkUI) -> Unit)? = null
    var isInCurrentTier = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = InfoDialog(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mission_info_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mission = mission ?: return dismiss()
        ViewCompat.requireViewById<TextView>(view, R.id.title).text = mission.title
        ViewCompat.requireViewById<TextView>(view, R.id.description).text = mission.description
        ViewCompat.requireViewById<TextView>(view, R.id.points).text = mission.points.toString()
        val cta = ViewCompat.requireViewById<Button>(view, R.id.ctaButton)
        val link = mission.ctaLink
        // The button shows only when the user is in the current tier and the mission has a link.
        cta.setVisible(isInCurrentTier && link != null)
        cta.text = link?.label
        cta.setOnClickListener {
            // The callback gets the link first; link is non-null whenever the line above made the
            // button visible.
            onCtaLinkClick?.invoke(link!!)
            DispatchedCallable(dialog, 27)()
        }
    }
}
