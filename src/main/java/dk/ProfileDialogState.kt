package dk

import lh.ProfileFieldSelected

/** The profile dialog's listeners. */
class ProfileDialogState(var onFieldClick: ((ProfileFieldSelected) -> Unit)? = null)
