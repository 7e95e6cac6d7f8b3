package leagues

/** A league was picked in the league navigation. */
data class LeagueSelectedEvent(val leagueId: Long, val regionId: Long, val sportId: Long)
