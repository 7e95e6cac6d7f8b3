/*
 * Shows navigation items as bare TextView rows. A row's text is the item's name, and it is marked
 * selected when its leagueId equals selectedId. Its click listener carries the router and a
 * LeagueItemUI built from the item's league, region and sport ids.
 */
package leagues

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.core.modelui.LeagueItemUI
import be.evvaria.meridianbet.core.modelui.NavigationItemUI
import com.sdk.getidlib.ui.features.video_recording.DispatchingClickListener
import ei.LeagueRouter

/** League search results; the league with [selectedId] is shown selected, a tapped one goes to [router]. */
class LeagueAdapter(val router: LeagueRouter) : RecyclerView.Adapter<LeagueAdapter.Row>() {
    /**
     * Every assignment redraws all rows through notifyDataSetChanged, so a new list never shows
     * stale rows.
     */
    var items: List<NavigationItemUI> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Starts at -1L, and changing it redraws every row, so the old and the new selection are both
     * restyled.
     */
    var selectedId = -1L
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = items[position].name
        holder.text.isSelected = items[position].leagueId == selectedId
        holder.text.setOnClickListener(items[position].run { DispatchingClickListener(19, router, LeagueItemUI(leagueId, regionId, sportId)) })
    }
}
