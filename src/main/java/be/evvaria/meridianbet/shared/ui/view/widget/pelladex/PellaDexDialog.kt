/*
 * The title sits above the holder's details container, which holds the selections column, so
 * hiding details hides the selections too. Taps on the title go through DispatchingClickListener
 * with this widget and the holder.
 */
package be.evvaria.meridianbet.shared.ui.view.widget.pelladex

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import extensions.setVisible
import gh.PellaDexViewHolder

/** PellaDex box whose details ([selections]) open and close with a tap on its title; [onExpandChange] hears each change. */
class PellaDexDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var expanded = false
    var onExpandChange: ((Boolean) -> Unit)? = null
    val title = TextView(context)
    val holder = PellaDexViewHolder(MaterialCardView(context))
    val selections = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(title)
        addView(holder.details)
        holder.details.addView(selections)
        title.setOnClickListener(DispatchingClickListener(26, this, holder))
        // Runs once here, so the details start hidden while expanded is false.
        refresh()
    }

    /**
     * Setting expanded alone changes nothing on screen; refresh must follow it.
     */
    fun refresh() = holder.details.setVisible(expanded)
}
