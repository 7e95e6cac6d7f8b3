package be.evvaria.meridianbet.shared.ui.view.widget.limit

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import limit.ExclusionLimitEvent

/** A personal limit form; its events go to [listener]. */
class PersonalLimitTransactionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var listener: ((ExclusionLimitEvent) -> Unit)? = null
}
