package events

/** Early payout information of a ticket, as the payout widgets show it. */
data class EarlyPayoutInfo(val ticketId: String, val amount: Double)

data class EarlyPayoutEvent(val value: String)

/** Sends early-payout events to [onEvent]. */
class EarlyPayoutDispatcher(val onEvent: (EarlyPayoutEvent) -> Unit)
