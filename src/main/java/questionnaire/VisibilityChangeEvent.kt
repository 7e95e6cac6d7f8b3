package questionnaire

/** An answer shows or hides the question [itemId]. */
data class VisibilityChangeEvent(val itemId: String, val visible: Boolean)
