package tickets

/** A ticket fast code was submitted. */
data class FastCodeEvent(val code: String)
