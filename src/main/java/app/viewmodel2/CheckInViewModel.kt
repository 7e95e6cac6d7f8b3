package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.suspend.DispatchingSuspendLambda
import be.evvaria.meridianbet.core.usecase.model.CheckInUpdateValue
import be.evvaria.meridianbet.core.usecase.model.StartCheckInFlowModel
import result.ReportResultState

/** The check-in flow: each step its screen reports lands in [checkInState]. */
class CheckInViewModel(val checkInUpdater: CheckInUpdater) : ViewModel() {
    val checkInState = MutableLiveData<ReportResultState>()
    val checkInStarter = CheckInStarter()
    val checkInResult = MutableLiveData<Any?>()

    /** Starts a check-in whose screen events reach [checkInState] (case 17). */
    fun startCheckIn(flow: StartCheckInFlowModel) = launchCase(DispatchingSuspendLambda(flow, this, null, 17))

    /** Posts the backend's answer to a check-in update to [checkInResult] (case 18). */
    fun updateCheckIn(value: CheckInUpdateValue) = launchCase(DispatchingSuspendLambda(this, value, null, 18))
}
