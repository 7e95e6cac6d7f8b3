package be.evvaria.meridianbet.shared.ui.view.notifications

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.core.modelui.NotificationUI

/** Carousel of the games of a free-spins notification; [currentPosition] is the game shown. */
class WidgetNotificationFreeSpinGames @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var notification: NotificationUI? = null
    var currentPosition = 0
}
