/*
 * Vertical fast-code input that inflates its layout into itself and wires its submit button to a
 * ClickDispatcher.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.betslip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.clicks.ClickDispatcher
import bindings.TicketFastCodeBinding

/** Field for a ticket's fast code; submit sends a FastCodeEvent to [onEvent]. */
class TicketFastCodeWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * With attachToParent set to true, the inflated views go straight into this layout.
     */
    val binding = TicketFastCodeBinding.inflate(LayoutInflater.from(context), this, true)
    var onEvent: ((Any) -> Unit)? = null

    init {
        // Vertical orientation stacks the inflated children.
        orientation = VERTICAL
        // The dispatcher gets 3, the binding and this widget.
        binding.submitButton.setOnClickListener(ClickDispatcher(3, binding, this))
    }
}
