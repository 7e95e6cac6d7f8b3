/*
 * Subclasses supply only the label and the click kind.
 */
package app.ui.clicks

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list of one-line rows; a row click runs ClickDispatcher([kind], this adapter, the row's item). */
abstract class TextRowAdapter<T : Any>(private val kind: Int) : RecyclerView.Adapter<TextRowAdapter.Row>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, with no diffing, so even unchanged lists rebind.
            notifyDataSetChanged()
        }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    abstract fun label(item: T): String

    override fun getItemCount() = items.size

    /**
     * Each row is a bare TextView with no inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        holder.text.text = label(item)
        // The listener is set again on every bind, so a recycled row dispatches the item it shows
        // now.
        holder.itemView.setOnClickListener(ClickDispatcher(kind, this, item))
    }
}
