package be.evvaria.meridianbet.core.modelui

/** A time choice of a filter, e.g. "next 3 hours": its [id] and shown [name]. */
data class ChooseTimeUI(val id: Int, val name: String)
