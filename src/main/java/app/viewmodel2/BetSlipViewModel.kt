package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.pelladex.PellaDexStore
import app.suspend.DispatchingSuspendLambda
import app.ui.report.ActionHandler
import be.evvaria.meridianbet.core.modelui.SelectionUI
import be.evvaria.meridianbet.core.usecase.model.PlaySystemInSystemValue
import repository.BetSlipRepository
import result.ReportResult
import result.ReportResultState

/**
 * The bet slip: plays system bets ([playing] is set while a bet is being placed) and loads the
 * virtual bet slip into [virtualBetSlip] when [virtualInput] is posted.
 */
@Suppress("UNCHECKED_CAST")
class BetSlipViewModel(private val repository: BetSlipRepository, val pellaDexStore: PellaDexStore = PellaDexStore()) : ViewModel() {
    private val pellaDex = PellaDexRepository(PellaDexLocalSource(pellaDexStore))
    private val pellaDexRefresher = PellaDexRefresher(repository, pellaDex, pellaDexStore)
    val addToPellaDex = AddToPellaDex(pellaDex, pellaDexRefresher)
    val removeFromPellaDex = RemoveFromPellaDex(pellaDex, pellaDexRefresher)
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

    /** Puts the selection in the bet builder when its id is among the chosen ones, else takes it out (case 10). */
    fun syncPellaDex(selection: SelectionUI) = launchCase(DispatchingSuspendLambda(selection, this, null, 10))

    /** Takes the selection out of the chosen ones and the bet builder (case 11). */
    fun removePellaDexSelection(id: String) = launchCase(DispatchingSuspendLambda(id, this, null, 11))
}
