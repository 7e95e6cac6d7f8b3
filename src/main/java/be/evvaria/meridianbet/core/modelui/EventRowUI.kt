package be.evvaria.meridianbet.core.modelui

/** An event in a list; an outright has no away team. */
data class EventRowUI(
    val id: Long,
    val homeTeam: String,
    val awayTeam: String,
    val leagueId: Long,
    val regionId: Long,
    val sportId: Long,
    val active: Boolean = true
) : EventUI() {
    fun activeEvent() = active
}
