/*
 * A RecyclerView adapter that shows one row per system combination, each with a checkbox and a
 * stake field. Row state is kept outside the views, keyed by adapter position: selectedPositions
 * holds the ticked rows and inputs holds each row's combination text and typed stake. Both are
 * cleared when systems is replaced, so no position keeps state from an earlier list. Taps on the
 * combinations label and on the stake field are wrapped in ClickDispatcher with codes 27 and 26.
 */
package systems

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.BetSlipCombinationsUI

/** The stake typed for one combination of a system. */
class SystemInput(val combination: Any, var amount: String? = null)

/**
 * Combinations of the [selectedSystem]: each row can be selected and given its own stake. A tap on
 * a stake field hands its InputConnection to [onEvent]; a tap on a row's combinations asks for
 * them.
 */
class SystemsAdapter(val onEvent: (Any) -> Unit) : RecyclerView.Adapter<SystemsAdapter.Row>() {
    var selectedSystem: Any = ""
    var systems: List<BetSlipCombinationsUI> = emptyList()
        set(value) {
            field = value
            // Clearing is needed because both collections are keyed by position, which means
            // nothing once the list changes.
            inputs.clear()
            selectedPositions.clear()
            notifyDataSetChanged()
        }
    val inputs = linkedMapOf<Int, SystemInput>()
    val selectedPositions = mutableSetOf<Int>()

    class Row(val root: LinearLayout, val check: CheckBox, val combinations: TextView, val amount: EditText) :
        RecyclerView.ViewHolder(root)

    override fun getItemCount() = systems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val context = parent.context
        val row = Row(LinearLayout(context), CheckBox(context), TextView(context), EditText(context))
        row.root.addView(row.check)
        row.root.addView(row.combinations)
        row.root.addView(row.amount)
        // Listeners are attached once per holder and read bindingAdapterPosition when the event
        // fires, so a recycled row writes to the position it shows now.
        row.check.setOnCheckedChangeListener { _, checked ->
            if (checked) selectedPositions += row.bindingAdapterPosition else selectedPositions -= row.bindingAdapterPosition
        }
        // Only positions that have already been bound have an entry, and the safe call skips any
        // other position.
        row.amount.doAfterTextChanged { inputs[row.bindingAdapterPosition]?.amount = it?.toString() }
        return row
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val system = systems[position]
        // The first bind makes the row's input from the joined combinations, so a list of "1/3"
        // and "2/3" becomes "1/3, 2/3". Later binds reuse that input, which keeps a typed stake
        // across recycling.
        val input = inputs.getOrPut(position) { SystemInput(system.combinations.joinToString()) }
        val context = holder.root.context
        holder.check.isChecked = position in selectedPositions
        holder.check.text = input.combination.toString()
        holder.combinations.text = context.getString(R.string.bet_slip_combinations)
        // Stake hints count from 1, so position 0 is labelled stake 1.
        holder.amount.hint = context.getString(R.string.bet_slip_stake, position + 1)
        holder.combinations.setOnClickListener(ClickDispatcher(27, this, system))
        // setText fires doAfterTextChanged, which writes the text back, so a null amount comes
        // back as an empty string.
        holder.amount.setText(input.amount)
        // Every bind builds a new InputConnection from this field for dispatch code 26.
        holder.amount.setOnClickListener(ClickDispatcher(26, this, holder.amount.onCreateInputConnection(EditorInfo())))
    }
}
