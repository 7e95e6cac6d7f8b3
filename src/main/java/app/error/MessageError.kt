package app.error

/** An error shown to the player as its message. */
data class MessageError(val message: String)
