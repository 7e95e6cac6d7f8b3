/*
 * Lists navigation items as text rows labelled with their names. onItemClick takes a
 * LeagueSelectedEvent, not the item itself.
 */
package leaguesearch

import be.evvaria.meridianbet.core.modelui.NavigationItemUI
import leagues.LeagueSelectedEvent
import app.ui.clicks.TextRowAdapter

class LeagueNavigationAdapter(val onItemClick: (LeagueSelectedEvent) -> Unit) : TextRowAdapter<NavigationItemUI>(6) {
    override fun label(item: NavigationItemUI) = item.name
}
