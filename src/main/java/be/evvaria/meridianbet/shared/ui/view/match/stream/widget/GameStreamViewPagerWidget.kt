package be.evvaria.meridianbet.shared.ui.view.match.stream.widget

import android.content.Context
import android.widget.FrameLayout
import events.EarlyPayoutInfo

/** Pages through a match's streams; [onStreamSelected] hears the stream picked. */
class GameStreamViewPagerWidget(context: Context) : FrameLayout(context) {
    var onStreamSelected: ((EarlyPayoutInfo) -> Unit)? = null
}
