/*
 * A bet ticket reference that carries only its ticket id, as a string.
 */
package be.evvaria.meridianbet.core.modelui

data class TicketUI(val ticketId: String)
