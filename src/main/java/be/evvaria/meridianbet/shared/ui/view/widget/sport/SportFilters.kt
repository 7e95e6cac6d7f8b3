package be.evvaria.meridianbet.shared.ui.view.widget.sport

import android.content.Context
import android.widget.FrameLayout

/** The sport tabs; [setSelected] marks a tab and, when asked, tells [onTabSelected]. */
class SportTabFilter(context: Context) : FrameLayout(context) {
    var selectedTab = 0
        private set
    var onTabSelected: ((Int) -> Unit)? = null

    fun setSelected(tab: Int, notify: Boolean) {
        selectedTab = tab
        if (notify) onTabSelected?.invoke(tab)
    }
}
