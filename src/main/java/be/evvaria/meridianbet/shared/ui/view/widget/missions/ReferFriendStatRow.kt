/*
 * A row of the icon, a title-over-description column and the count; bind fills all four at once.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.missions

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** One statistic of the refer-a-friend mission: icon, title, explanation and count. */
class ReferFriendStatRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val icon = ImageView(context)
    val title = TextView(context)
    val description = TextView(context)
    val count = TextView(context)

    init {
        addView(icon)
        // Title and description sit in a nested vertical layout, so together they take one slot
        // between the icon and the count.
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(description)
        })
        addView(count)
    }

    fun bind(iconRes: Int, titleRes: Int, descriptionRes: Int, value: Int) {
        icon.setImageResource(iconRes)
        title.setText(titleRes)
        description.setText(descriptionRes)
        // The number is shown with toString, so 1200 reads "1200", with no grouping.
        count.text = value.toString()
    }
}
