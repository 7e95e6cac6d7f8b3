/*
 * Builds the donation screen in code rather than from a layout. The view model's donations answer
 * fills the cause list with one clickable row per item. A row click keeps the picked cause in
 * donation and shows its id in the status text. Send runs DispatchedCallable kind 29 on this
 * fragment, and the donation result is shown in the same status text. Both observers follow the
 * view's lifecycle, and loadDonations starts the fetch.
 */
package donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import account.accountViewModels
import account.showAnswer
import app.dispatch2.DispatchedCallable
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.DonationUI
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.InputRowWidget
import donations.DonationItemHolder
import repository.dataOrNull
import result.ReportResult
import viewmodels.DonationViewModel

class DonationBinding(val root: View, val amountInput: View, val checkBox: View, val sendButton: View)

/** The causes to donate to (a tap picks one), the amount, and whether to stay anonymous; send donates to the picked cause. */
class DonationFragment : Fragment() {
    /**
     * Scoped to this fragment and built by the factory that accountViewModels() returns.
     */
    val viewModel: DonationViewModel by viewModels { accountViewModels() }
    /**
     * Null until a cause row is clicked; each click replaces it.
     */
    var donation: DonationUI? = null
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DonationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val causes = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val status = TextView(context)
        binding = DonationBinding(root, InputRowWidget(context), CheckBox(context).apply { setText(R.string.donation_anonymous) },
            Button(context).apply { setText(R.string.donation_send) })
        // The order of adding gives the top-to-bottom order: causes, amount, checkbox, send
        // button, status.
        listOf(causes, binding.amountInput, binding.checkBox, binding.sendButton, status).forEach(root::addView)
        val send = DispatchedCallable(this, 29)
        binding.sendButton.setOnClickListener { send() }
        viewModel.donations.observe(viewLifecycleOwner) { answer ->
            ((answer as? ReportResult)?.dataOrNull() as? List<*>)?.forEach {
                // Each item must be a map, or the cast throws. "id" becomes the cause id through
                // toString, so a missing id gives the text "null". transactionDetails is kept as
                // text, or null when absent.
                val cause = DonationUI((it as Map<*, *>)["id"].toString(), it["transactionDetails"]?.toString())
                val holder = DonationItemHolder(TextView(context).apply { text = cause.id }) { clicked ->
                    donation = clicked.donation
                    status.text = clicked.donation.id
                }
                // bind attaches the row's click listener, so it must run before the row can report
                // a pick.
                holder.bind(cause)
                causes.addView(holder.itemView)
            }
        }
        // showAnswer renders each donation result, success or failure, into the shared status
        // text.
        viewModel.donationResult.observe(viewLifecycleOwner) { status.showAnswer(it) }
        viewModel.loadDonations()
        return root
    }
}
