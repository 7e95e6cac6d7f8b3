package donations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.room.DispatchLambda
import be.evvaria.meridianbet.core.modelui.DonationUI

/** A row of the donation list; a click tells [onAction] which donation was picked. */
class DonationItemHolder(view: View, @JvmField val onAction: (DonationClicked) -> Unit) : RecyclerView.ViewHolder(view) {
    fun bind(donation: DonationUI) {
        val click = DispatchLambda(22, this, donation)
        itemView.setOnClickListener { click.invoke(it) }
    }
}

data class DonationClicked(val donation: DonationUI)
