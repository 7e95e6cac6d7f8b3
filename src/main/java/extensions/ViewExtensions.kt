package extensions

import android.view.View

/** The key of the bet whose menu is open in the expanded my-bets list; "" when none is. */
var selectedKey: String = ""

/** VISIBLE or GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** VISIBLE or INVISIBLE, keeping the view's space. */
fun View.setShown(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.INVISIBLE
}
