package be.evvaria.meridianbet.shared.ui.view.widget.mybets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import bets.BetItemAction

/** A bet in the expanded my-bets list; actions on it go to [onItemClick]. */
class MyBetsExpandedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var onItemClick: ((BetItemAction) -> Unit)? = null
}
