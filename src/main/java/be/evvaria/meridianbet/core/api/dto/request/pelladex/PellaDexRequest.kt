package be.evvaria.meridianbet.core.api.dto.request.pelladex

/** Asks for a PellaDex price of the chosen selections of an event. */
data class PellaDexRequest(val eventId: Long, val selections: List<Long>)
