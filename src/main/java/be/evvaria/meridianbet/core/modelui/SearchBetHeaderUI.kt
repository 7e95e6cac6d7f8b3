package be.evvaria.meridianbet.core.modelui

/** Header of a search result: an event, or an antepost (outright) league. */
data class SearchBetHeaderUI(
    val eventId: Long,
    val antepost: Boolean? = null,
    val league: League? = null,
    val region: Region? = null,
    val sport: Sport? = null
) {
    data class League(val leagueId: Long)
    data class Region(val regionId: Long)
    data class Sport(val sportId: Long)
}
