package systems

/** The combinations of a system were asked for. */
data class CombinationsEvent(val combinations: List<String>)
