package be.evvaria.meridianbet.core.usecase.model

/** Turns off the automatic cash-out of ticket [ticketId]. */
data class DeleteAutoCashOutValue(val ticketId: String, val fromTicket: Boolean)
