/*
 * Shows casino transaction rows in a RecyclerView. Each row inflates report_result_row and binds
 * the date, the game, and the amount followed by label. The shared diffCallback lets ListAdapter
 * match rows by id and redraw only rows whose contents differ.
 */
package adapter

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoTransactionUI

/** Rows of the casino transactions report; [label] follows each amount (e.g. the currency). */
class ReportResultsAdapter(diff: DiffUtil.ItemCallback<CasinoTransactionUI>) :
    ListAdapter<CasinoTransactionUI, ReportResultsAdapter.Row>(diff) {
    /**
     * A plain property, so changing it affects only rows bound afterwards, not rows already on
     * screen.
     */
    var label = ""

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = ViewCompat.requireViewById(view, R.id.date)
        val game: TextView = ViewCompat.requireViewById(view, R.id.game)
        val amount: TextView = ViewCompat.requireViewById(view, R.id.amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.report_result_row, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position)
        holder.date.text = item.date
        holder.game.text = item.game
        // trim removes the trailing space when label is empty: an amount of 12.5 with label ""
        // shows "12.5", and with label "EUR" shows "12.5 EUR".
        holder.amount.text = "${item.amount} $label".trim()
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CasinoTransactionUI>() {
            // Same id means the same row, even if other fields changed; areContentsTheSame then
            // decides whether that row is rebound.
            override fun areItemsTheSame(a: CasinoTransactionUI, b: CasinoTransactionUI) = a.id == b.id
            override fun areContentsTheSame(a: CasinoTransactionUI, b: CasinoTransactionUI) = a == b
        }
    }
}
