/*
 * Labels each event in a text row list with its teams and score.
 */
package eventlist

import be.evvaria.meridianbet.core.modelui.EventRowUI
import be.evvaria.meridianbet.core.modelui.EventUI
import regions.EventRowClickEvent
import app.ui.clicks.TextRowAdapter

class EventAdapter(val onItemClick: (EventRowClickEvent) -> Unit) : TextRowAdapter<EventUI>(-1) {
    /**
     * Non-EventRowUI items throw. Empty team names are dropped. Example: "A", "B", "[2,1]" gives
     * "A - B 2:1"; an empty score leaves "A - B".
     */
    override fun label(item: EventUI) = (item as EventRowUI).let { "${listOf(it.homeTeam, it.awayTeam).filter(String::isNotEmpty).joinToString(" - ")} ${it.score.trim('[', ']').replace(',', ':')}".trim() }
}
