package be.evvaria.meridianbet.shared.ui.view.widget.event

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import events.EarlyPayoutInfo

/** Shows a ticket's early payout in [label]; [onInfoChanged] hears each new payout info. */
class EarlyPayoutInfoWidget(context: Context) : FrameLayout(context) {
    var onInfoChanged: ((EarlyPayoutInfo) -> Unit)? = null
    val label = TextView(context).also { addView(it) }
}
