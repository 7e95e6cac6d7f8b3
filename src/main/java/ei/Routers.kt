package ei

import be.evvaria.meridianbet.core.modelui.event.LeftMenuEvent
import mj.Selection
import rh.ExpandedBarEvent

// Row click targets: each hands what was tapped to the screen that shows it.

class AntepostRouter(val onRoute: (Selection) -> Unit)

class EventRowRouter(val onRoute: (Selection) -> Unit)

class EventSportRouter(val onRoute: (Selection) -> Unit)

class LanguageMenuRouter(val onLanguageClick: (LeftMenuEvent) -> Unit)

class LeagueRouter(val onLeague: (LeagueRouteArgs) -> Unit)

class TextRouter(val onText: (String) -> Unit)

class BottomBarRouter(val onItem: (ExpandedBarEvent) -> Unit)

data class LeagueRouteArgs(val leagueId: Long, val regionId: Long, val sportId: Long)
