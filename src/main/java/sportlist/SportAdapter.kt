/*
 * Lists sports as TextRowAdapter text rows, each labelled by the sport's name.
 */
package sportlist

import be.evvaria.meridianbet.core.modelui.SportUI
import app.ui.clicks.TextRowAdapter

class SportAdapter(val onItemClick: (SportUI) -> Unit) : TextRowAdapter<SportUI>(28) {
    override fun label(item: SportUI) = item.name
}
