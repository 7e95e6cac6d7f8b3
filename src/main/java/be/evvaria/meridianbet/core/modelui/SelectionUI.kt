package be.evvaria.meridianbet.core.modelui

/** One selection (outcome) of an event's game. */
data class SelectionUI(
    val id: String,
    val selectionId: Long,
    val eventId: Long,
    val gameId: Long,
    val gameTemplateId: Long,
    val betRadarMarketId: Long?,
    val betRadarSpecifier: String?,
    val betRadarOutcomeId: String?,
    val gameName: String,
    val name: String,
    val ou: String?,
    val handicap: String?,
)
