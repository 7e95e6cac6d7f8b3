package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.report.ActionHandler
import be.evvaria.meridianbet.core.usecase.model.PlaySystemInSystemValue
import repository.BetSlipRepository
import result.ReportResult
import result.ReportResultState

/**
 * The bet slip: plays system bets ([playing] is set while a bet is being placed) and loads the
 * virtual bet slip into [virtualBetSlip] when [virtualInput] is posted.
 */
@Suppress("UNCHECKED_CAST")
class BetSlipViewModel(private val repository: BetSlipRepository) : ViewModel() {
    val playState = MutableLiveData<ReportResultState>()
    val virtualInput = MutableLiveData<Unit>()
    val virtualBetSlip = virtualInput.switchMap { ActionHandler(this, 4)(it) as LiveData<ReportResult> }
    @Volatile
    var playing = false

    suspend fun playSystem(value: PlaySystemInSystemValue) {
        playing = true
        try {
            playState.postValue(ReportResultState(repository.playSystem(value)))
        } finally {
            playing = false
        }
    }

    suspend fun getVirtualBetSlip() = repository.getVirtualBetSlip()
}
