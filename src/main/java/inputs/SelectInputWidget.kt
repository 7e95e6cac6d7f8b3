/*
 * Inflates the select layout into this vertical LinearLayout and attaches a ClickDispatcher to the
 * shown value. The static handleClick takes the widget and its binding, flips isExpanded and shows
 * or hides the options list to match.
 */
package inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.clicks.ClickDispatcher
import bindings.SelectInputBinding
import extensions.setVisible

/** A select field; a tap on the shown value opens or closes the options. */
class SelectInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * The third argument, true, attaches the inflated layout to this widget right away.
     */
    val binding = SelectInputBinding.inflate(LayoutInflater.from(context), this, true)
    var isExpanded = false

    init {
        orientation = VERTICAL
        binding.selectedText.setOnClickListener(ClickDispatcher(8, this, binding))
    }

    companion object {
        @JvmStatic
        fun handleClick(widget: SelectInputWidget, binding: SelectInputBinding) {
            // Flipping the flag before applying it keeps the list's visibility equal to
            // isExpanded. The flag starts false, so the first call shows the list and the second
            // hides it.
            widget.isExpanded = !widget.isExpanded
            binding.optionsList.setVisible(widget.isExpanded)
        }
    }
}
