package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ViewHolderCallback {
    fun applyState(visibility: Int, enabled: Boolean, selected: Boolean)
}

/** A list row that follows the state of the sheet it is shown in. */
open class ViewHolderBase(view: View) : RecyclerView.ViewHolder(view), ViewHolderCallback {
    override fun applyState(visibility: Int, enabled: Boolean, selected: Boolean) {
        itemView.visibility = visibility
        itemView.isEnabled = enabled
        itemView.isSelected = selected
    }
}
