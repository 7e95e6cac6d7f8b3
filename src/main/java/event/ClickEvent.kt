package event

/** A step of the check-in flow reported by its screen. */
data class ClickEvent(val name: String)
