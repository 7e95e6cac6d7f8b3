package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.evvaria.meridianbet.core.usecase.model.PlaySystemInSystemValue
import repository.BetSlipRepository
import result.ReportResultState

/** The bet slip: plays system bets; [playing] is set while a bet is being placed. */
class BetSlipViewModel(private val repository: BetSlipRepository) : ViewModel() {
    val playState = MutableLiveData<ReportResultState>()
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
