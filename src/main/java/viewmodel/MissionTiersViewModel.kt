package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.report.ActionHandler
import repository.MissionsRepository
import result.ReportResult

/** The missions tiers, loaded into [tiers] when [tiersInput] is posted. */
@Suppress("UNCHECKED_CAST")
class MissionTiersViewModel(private val repository: MissionsRepository) : ViewModel() {
    val tiersInput = MutableLiveData<Unit>()
    val tiers = tiersInput.switchMap { ActionHandler(this, 13)(it) as LiveData<ReportResult> }

    suspend fun getUserMissionsTiers() = repository.getTiers()
}
