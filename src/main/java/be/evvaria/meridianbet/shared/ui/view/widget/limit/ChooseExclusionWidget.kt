/*
 * onLimitSelected stores the limit and shows its label before calling onLimitChanged, so the
 * listener already sees selectedLimit set. With no listener the choice is only stored and shown.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.limit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import be.evvaria.meridianbet.core.modelui.limit.ExclusionLimitUI

/** Shows the limit chosen for the player; [onLimitChanged] hears each choice. */
class ChooseExclusionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    var selectedLimit: ExclusionLimitUI? = null
    var onLimitChanged: ((ExclusionLimitUI) -> Unit)? = null

    fun onLimitSelected(limit: ExclusionLimitUI) {
        selectedLimit = limit
        text = limit.label
        onLimitChanged?.invoke(limit)
    }
}
