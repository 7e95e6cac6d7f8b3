package rh

/** A tap on an expanded bottom bar item. */
sealed class ExpandedBarEvent

data class ExpandedBarEventWithValue(val key: String, val value: String) : ExpandedBarEvent()

/** A casino game item, with the game's id as [extra]. */
data class ExpandedBarEventWithValues(val key: String, val value: String, val extra: Int) : ExpandedBarEvent()
