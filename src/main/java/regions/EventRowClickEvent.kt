package regions

/** An event row was clicked. */
data class EventRowClickEvent(val id: Long)
