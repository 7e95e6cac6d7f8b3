package tickets

import be.evvaria.meridianbet.core.modelui.TicketUI
import app.ui.clicks.TextRowAdapter

class TicketAdapter(val onItemClick: (TicketIdEvent) -> Unit) : TextRowAdapter<TicketUI>(25) {
    override fun label(item: TicketUI) = item.ticketId
}
