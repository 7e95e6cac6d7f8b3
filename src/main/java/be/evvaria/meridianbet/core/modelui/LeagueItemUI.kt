package be.evvaria.meridianbet.core.modelui

/** A league in a list of leagues. */
data class LeagueItemUI(val leagueId: Long, val regionId: Long, val sportId: Long)
