package be.evvaria.meridianbet.core.api.dto.request.pelladex

/** A selection asked to be priced in the bet builder. */
data class PellaDexRequest(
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
