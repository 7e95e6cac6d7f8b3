/*
 * Looks up the views of the bet_slip layout once, when a binding is built, and the amount field
 * gets its own nested binding.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.shared.ui.view.widget.betslip.TicketFastCodeWidget
import be.evvaria.meridianbet.shared.ui.view.widget.pelladex.PellaDexDialog

/** Views of layout bet_slip. */
class BetSlipBinding(val root: View) {
    /**
     * Each lookup throws IllegalArgumentException if the inflated layout lacks the id.
     */
    val selectionsList: LinearLayout = ViewCompat.requireViewById(root, R.id.selectionsList)
    /**
     * A custom bet builder dialog view; BetSlipFragment uses its title, selections and expand
     * callback.
     */
    val pellaDex: PellaDexDialog = ViewCompat.requireViewById(root, R.id.pellaDex)
    val pellaDexData: TextView = ViewCompat.requireViewById(root, R.id.pellaDexData)
    val combinationsView: TextView = ViewCompat.requireViewById(root, R.id.combinationsView)
    val keypad: LinearLayout = ViewCompat.requireViewById(root, R.id.keypad)
    /**
     * The fast code widget, whose own binding holds the status and progress views.
     */
    val fastCode: TicketFastCodeWidget = ViewCompat.requireViewById(root, R.id.fastCode)
    val systemsList: RecyclerView = ViewCompat.requireViewById(root, R.id.systemsList)
    val playButton: Button = ViewCompat.requireViewById(root, R.id.playButton)
    val placedView: TextView = ViewCompat.requireViewById(root, R.id.placedView)
    /**
     * The amount container is found first, and then its input is searched for only inside it.
     */
    val amountInput = AmountInputBinding(ViewCompat.requireViewById(root, R.id.amountInput))

    companion object {
        // Not attached by default; the root goes to whoever called this.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            BetSlipBinding(inflater.inflate(R.layout.bet_slip, parent, attach))
    }
}

/** Views of layout amount_input. */
class AmountInputBinding(val root: View) {
    /**
     * Searched for within the amount container, so it can't match another input id elsewhere in
     * the slip.
     */
    val input: EditText = ViewCompat.requireViewById(root, R.id.input)
}
