/*
 * Resolves every view of the referral layout from the root once, at construction. requireViewById
 * throws if an id is missing. A found view of another type fails the typed property's cast, so the
 * layout must keep both the ids and the view classes.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.missions.ReferFriendStatRow

/** Views of layout refer_friend. */
class ReferFriendBinding(val root: View) {
    val scrollView: ScrollView = ViewCompat.requireViewById(root, R.id.scrollView)
    val image: ImageView = ViewCompat.requireViewById(root, R.id.image)
    val descriptionText: TextView = ViewCompat.requireViewById(root, R.id.descriptionText)
    val referralCodeText: TextView = ViewCompat.requireViewById(root, R.id.referralCodeText)
    /**
     * The three stat rows must be declared in the layout as the custom ReferFriendStatRow class.
     */
    val joinedRow: ReferFriendStatRow = ViewCompat.requireViewById(root, R.id.joinedRow)
    val depositRow: ReferFriendStatRow = ViewCompat.requireViewById(root, R.id.depositRow)
    val pointsRow: ReferFriendStatRow = ViewCompat.requireViewById(root, R.id.pointsRow)
    val copyButton: Button = ViewCompat.requireViewById(root, R.id.copyButton)
    val shareButton: Button = ViewCompat.requireViewById(root, R.id.shareButton)

    companion object {
        // The view is never attached, and the parent only supplies layout params.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            ReferFriendBinding(inflater.inflate(R.layout.refer_friend, parent, false))
    }
}
