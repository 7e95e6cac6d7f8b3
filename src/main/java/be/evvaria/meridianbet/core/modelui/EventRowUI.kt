package be.evvaria.meridianbet.core.modelui

/** An event in a list; an outright has no away team. [score] is the live score as stored ("[2,0]"). */
data class EventRowUI(
    val id: Long,
    val homeTeam: String,
    val awayTeam: String,
    val leagueId: Long,
    val regionId: Long,
    val sportId: Long,
    val active: Boolean = true,
    val score: String = ""
) : EventUI() {
    fun activeEvent() = active
}
