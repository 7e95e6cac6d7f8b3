/*
 * Holds one chosen value as text and tells no listener: setSelected stores and shows it, and reset
 * clears both, so selectedValue is null at the start and after a reset.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.limit

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Shows the self-exclusion option the player chose. */
class ExclusionWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    var selectedValue: String? = null

    fun reset() {
        selectedValue = null
        text = ""
    }

    fun setSelected(value: String) {
        selectedValue = value
        text = value
    }
}
