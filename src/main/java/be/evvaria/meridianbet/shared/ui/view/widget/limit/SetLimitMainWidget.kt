package be.evvaria.meridianbet.shared.ui.view.widget.limit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import limit.SetLimitEvent

/** The main set-limit form; its events go to [listener]. */
class SetLimitMainWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var listener: ((SetLimitEvent) -> Unit)? = null
}
