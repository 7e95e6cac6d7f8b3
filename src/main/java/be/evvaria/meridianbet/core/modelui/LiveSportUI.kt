package be.evvaria.meridianbet.core.modelui

object LiveSportFilterIds {
    /** Sports whose live list can also be sorted by total goals. */
    val IDS_SHOW_TOTAL_GOALS: Collection<Long> = listOf(1L, 2L, 4L)
}

data class LiveSportFilterUI(val id: Int, val group: Int, val labelKey: String, val direction: Int)

data class PaysafeRowUI(val key: String, val translationId: String)

data class SearchUI(val events: List<Any?> = emptyList(), val leagues: List<Any?> = emptyList())

data class VirtualRacingUI(val eventId: Long, val channel: String)
