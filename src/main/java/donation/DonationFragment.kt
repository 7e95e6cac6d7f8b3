package donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.dispatch2.DispatchedCallable
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.InputRowWidget
import viewmodels.DonationViewModel

class DonationBinding(val root: View, val amountInput: View, val checkBox: View, val sendButton: View)

/** A donation offered with a ticket: its [transactionDetails] are sent with the donation. */
data class DonationUI(val transactionDetails: String?)

/** Sends a donation of the typed amount; the check box asks for it to stay anonymous. */
class DonationFragment(val viewModel: DonationViewModel, var donation: DonationUI? = null) : Fragment() {
    lateinit var binding: DonationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        binding = DonationBinding(root, InputRowWidget(context), CheckBox(context), View(context))
        listOf(binding.amountInput, binding.checkBox, binding.sendButton).forEach(root::addView)
        val send = DispatchedCallable(this, 29)
        binding.sendButton.setOnClickListener { send() }
        return root
    }
}
