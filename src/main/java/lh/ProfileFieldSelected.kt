package lh

/** A profile dialog field was tapped. */
data class ProfileFieldSelected(val id: String)
