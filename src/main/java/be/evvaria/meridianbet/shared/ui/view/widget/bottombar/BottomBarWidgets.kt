package be.evvaria.meridianbet.shared.ui.view.widget.bottombar

import android.content.Context
import android.widget.FrameLayout
import be.evvaria.meridianbet.common.enumumeration.MenuEvent
import rh.ExpandedBarEvent

/** The bottom bar; [listener] hears the menu item tapped. */
class BottomBarWidget(context: Context) : FrameLayout(context) {
    var listener: ((MenuEvent) -> Unit)? = null
}

/** The expanded bottom bar; [listener] hears the item tapped. */
class ExpandedBottomBarWidget(context: Context) : FrameLayout(context) {
    var listener: ((ExpandedBarEvent) -> Unit)? = null
}
