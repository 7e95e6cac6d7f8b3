/*
 * Resolves each view of the missions layout from the root once, at construction, so later reads
 * are plain field accesses. ViewCompat.requireViewById throws IllegalArgumentException when an id
 * is absent, so a layout missing any of them fails when the binding is built, not on first use.
 */
package databinding

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import be.evvaria.meridianbet.common.R

/** Views of layout missions_fragment. */
class MissionsBinding(val root: View) {
    val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progressBar)
    val pointsText: TextView = ViewCompat.requireViewById(root, R.id.pointsText)
    val tiersContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.tiersContainer)
    val notLoggedInView: View = ViewCompat.requireViewById(root, R.id.notLoggedInView)
    val emptyView: View = ViewCompat.requireViewById(root, R.id.emptyView)
    val categoriesContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.categoriesContainer)

    companion object {
        // The parent only supplies layout params, and the view is never attached.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            MissionsBinding(inflater.inflate(R.layout.missions_fragment, parent, false))
    }
}
