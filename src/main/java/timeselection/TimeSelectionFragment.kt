/*
 * A fragment showing a confirm button that starts disabled; setSlots puts a tappable row for each
 * slot ahead of it. A slot tap hands its index to ActionDispatcher with code 20, and confirm
 * passes selectedIndex to onConfirm when that is set. binding is lateinit, so setSlots works only
 * after onCreateView.
 */
package timeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dispatch.ActionDispatcher
import be.evvaria.meridianbet.common.R

class TimeSelectionBinding(val root: LinearLayout, val confirmButton: View)

/** Picks one of the offered time slots (ActionDispatcher 20); confirm, enabled once one is picked, hands it to [onConfirm]. */
class TimeSelectionFragment : Fragment() {
    /**
     * -1 means no slot has been picked yet.
     */
    var selectedIndex = -1
    lateinit var binding: TimeSelectionBinding
    var onConfirm: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        val confirm = Button(inflater.context).apply {
            setText(R.string.limits_confirm)
            isEnabled = false
            setOnClickListener { onConfirm?.invoke(selectedIndex) }
        }
        root.addView(confirm)
        binding = TimeSelectionBinding(root, confirm)
        return root
    }

    /** Offers the [slots] before the confirm button. */
    fun setSlots(slots: List<String>) = slots.forEachIndexed { index, slot ->
        binding.root.addView(TextView(context).apply {
            text = slot
            // Each row sends its own index, captured when the slot is added.
            setOnClickListener { ActionDispatcher(this@TimeSelectionFragment, 20)(index) }
        }, index)
    }
}
