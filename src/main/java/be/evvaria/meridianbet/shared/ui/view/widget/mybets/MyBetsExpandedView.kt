package be.evvaria.meridianbet.shared.ui.view.widget.mybets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.report.ActionHandler
import bets.BetItemAction
import databinding.MyBetsExpandedBinding
import extensions.selectedKey
import menu.MenuOpenEvent

/** A bet in the expanded my-bets list; actions on it go to [onItemClick]. */
class MyBetsExpandedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val binding = MyBetsExpandedBinding.inflate(LayoutInflater.from(context), this, true)
    var onItemClick: ((BetItemAction) -> Unit)? = null

    /** Closes the menu open before and opens bet [key]'s, one item a label of [actions]. */
    fun openMenu(key: String, actions: List<String>) {
        ActionHandler(binding, 23)(MenuOpenEvent)
        selectedKey = key
        binding.menuContainer.removeAllViews()
        actions.forEach { action ->
            binding.menuContainer.addView(TextView(context).apply {
                text = action
                setPadding(24, 24, 24, 24)
                setOnClickListener { ActionHandler(this@MyBetsExpandedView, 24)(BetItemAction(selectedKey, action)) }
            })
        }
        binding.menuContainer.visibility = View.VISIBLE
    }
}
