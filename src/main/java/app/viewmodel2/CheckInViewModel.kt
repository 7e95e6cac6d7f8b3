package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import result.ReportResultState

/** The check-in flow: each step its screen reports lands in [checkInState]. */
class CheckInViewModel : ViewModel() {
    val checkInState = MutableLiveData<ReportResultState>()
}
