package tickets

/** What the retail-ticket payout widget asks for. */
sealed class TicketEvent

object TicketResetEvent : TicketEvent()

class TicketSubmitEvent(@JvmField val ticketCode: String, @JvmField val value: String) : TicketEvent()
