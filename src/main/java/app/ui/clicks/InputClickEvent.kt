package app.ui.clicks

/** An input with this id was clicked. */
data class InputClickEvent(val id: String)
