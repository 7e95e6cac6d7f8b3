/*
 * Shows regions as text rows, labelled by RegionItemUI name; any other EventUI item makes the cast
 * throw.
 */
package regions

import be.evvaria.meridianbet.core.modelui.EventUI
import be.evvaria.meridianbet.core.modelui.RegionItemUI
import app.ui.clicks.TextRowAdapter

class RegionAdapter(val onItemClick: (RegionSelectedEvent) -> Unit) : TextRowAdapter<EventUI>(20) {
    override fun label(item: EventUI) = (item as RegionItemUI).name
}
