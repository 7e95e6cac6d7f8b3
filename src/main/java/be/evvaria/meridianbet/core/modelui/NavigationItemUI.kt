package be.evvaria.meridianbet.core.modelui

/** A league in the league navigation list. */
data class NavigationItemUI(val name: String, val leagueId: Long, val regionId: Long, val sportId: Long)
