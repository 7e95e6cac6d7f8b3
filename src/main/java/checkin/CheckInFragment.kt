/*
 * Builds the check-in screen in code, a status line above a submit button, and drives the view
 * model's check-in flow: the flow is started here, a tap is sent to it as a CHECK_IN event, each
 * state it reports becomes an update call, and the update's answer is shown in the status line.
 */
package checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import account.accountViewModels
import account.button
import account.showAnswer
import app.viewmodel2.CheckInViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.usecase.model.CheckInUpdateValue
import be.evvaria.meridianbet.core.usecase.model.StartCheckInFlowModel
import event.ClickEvent
import result.ReportResultData

/** Check-in: the flow starts with the screen; a tap on check in is its event, which updates the check-in at the backend. */
class CheckInFragment : Fragment() {
    private val checkIn: CheckInViewModel by viewModels { accountViewModels() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val status = TextView(root.context).also(root::addView)
        root.button(getString(R.string.checkin_submit)) { checkIn.checkInStarter.activeFlow?.onEvent?.invoke(ClickEvent("CHECK_IN")) }
        checkIn.checkInState.observe(viewLifecycleOwner) {
            // Each state must carry ReportResultData whose data is a ClickEvent, or the casts
            // throw; that event's name becomes the update value.
            checkIn.updateCheckIn(CheckInUpdateValue(((it.result as ReportResultData).data as ClickEvent).name))
        }
        checkIn.checkInResult.observe(viewLifecycleOwner) { status.showAnswer(it) }
        // Runs on every onCreateView, so a recreated view starts the flow again.
        checkIn.startCheckIn(StartCheckInFlowModel("check-in"))
        return root
    }
}
