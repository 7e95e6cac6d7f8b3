package tickets

import be.evvaria.meridianbet.core.modelui.TicketUI

/** A ticket was clicked. */
data class TicketUiEvent(val ticket: TicketUI)
