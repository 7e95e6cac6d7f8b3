/*
 * Finds the menu container once, at construction. requireViewById throws if the layout lacks that
 * id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import be.evvaria.meridianbet.common.R

/** Views of layout my_bets_expanded. */
class MyBetsExpandedBinding(val root: View) {
    val menuContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.menuContainer)

    companion object {
        // With attach true and a non-null parent, the inflated view is also added to that parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            MyBetsExpandedBinding(inflater.inflate(R.layout.my_bets_expanded, parent, attach))
    }
}
