package app.ui.clicks

/** An option was picked. */
data class OptionSelectedEvent(val option: String)
