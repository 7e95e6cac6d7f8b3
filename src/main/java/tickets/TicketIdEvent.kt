package tickets

/** A ticket id was clicked. */
data class TicketIdEvent(val ticketId: String)
