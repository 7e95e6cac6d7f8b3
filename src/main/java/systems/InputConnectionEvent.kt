package systems

import android.view.inputmethod.InputConnection

/** A system's amount field wants the bet-slip keyboard. */
data class InputConnectionEvent(val connection: InputConnection)
