package be.evvaria.meridianbet.shared.ui.view.widget.casino

import android.content.Context
import android.widget.FrameLayout
import casino.CasinoGameEvent

/** Casino games on the home screen; [listener] hears the game tapped. */
class HomeCasinoWidget(context: Context) : FrameLayout(context) {
    var listener: ((CasinoGameEvent) -> Unit)? = null
}
