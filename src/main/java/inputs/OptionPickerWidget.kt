/*
 * Builds the options as plain TextViews, one per string in the order given, and gives each a
 * ClickDispatcher that carries this widget and that option's string.
 */
package inputs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.clicks.ClickDispatcher

/** A row of options; the one tapped goes to [event] as an OptionSelectedEvent. */
class OptionPickerWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var event: ((Any) -> Unit)? = null

    fun setOptions(options: List<String>) {
        // Clears the old options first, so calling setOptions again replaces the row instead of
        // adding to it. An empty list leaves the row empty.
        removeAllViews()
        options.forEach { option ->
            addView(TextView(context).apply {
                text = option
                setOnClickListener(ClickDispatcher(13, this@OptionPickerWidget, option))
            })
        }
    }
}
