package casino

/** A casino game tapped on a list: its id and name. */
data class CasinoGameEvent(val gameId: Int, val name: String)
