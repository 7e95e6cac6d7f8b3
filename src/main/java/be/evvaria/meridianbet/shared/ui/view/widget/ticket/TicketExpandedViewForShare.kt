/*
 * Inflates ConfirmButtonBinding into this vertical layout and sends header taps to ClickDispatcher
 * with the view and the binding.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.clicks.ClickDispatcher
import bindings.ConfirmButtonBinding

/** A ticket whose details open and close with a tap on its header. */
class TicketExpandedViewForShare @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val binding = ConfirmButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts false; nothing in this class changes it or reacts to it.
     */
    var isExpanded = false

    init {
        orientation = VERTICAL
        binding.header.setOnClickListener(ClickDispatcher(23, this, binding))
    }
}
