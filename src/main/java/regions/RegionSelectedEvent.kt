package regions

/** A region row was clicked. */
data class RegionSelectedEvent(val name: String)
