package ticketlist

import tickets.TicketUiEvent

/** Receives clicks on the tickets of a ticket list. */
fun interface TicketEventCallback {
    fun invoke(event: TicketUiEvent)
}
