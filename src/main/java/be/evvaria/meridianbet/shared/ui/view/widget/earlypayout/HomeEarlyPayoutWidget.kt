package be.evvaria.meridianbet.shared.ui.view.widget.earlypayout

import android.content.Context
import android.widget.FrameLayout

/** The home screen's early payout box; [onSportSelected] hears the id of the sport picked in it. */
class HomeEarlyPayoutWidget(context: Context) : FrameLayout(context) {
    var onSportSelected: ((Long) -> Unit)? = null
}
