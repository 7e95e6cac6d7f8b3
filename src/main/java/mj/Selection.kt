package mj

/** Where a tap on a search or event row leads. */
sealed class Selection

data class LeagueSelection(val leagueId: Long, val regionId: Long, val sportId: Long) : Selection()

data class EventSelection(val id: Long) : Selection()
