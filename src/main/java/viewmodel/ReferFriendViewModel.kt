package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.report.ActionHandler
import repository.MissionsRepository
import result.ReportResult

/** The refer-a-friend mission, loaded into [mission] when [missionInput] is posted. */
@Suppress("UNCHECKED_CAST")
class ReferFriendViewModel(private val repository: MissionsRepository) : ViewModel() {
    val missionInput = MutableLiveData<Unit>()
    val mission = missionInput.switchMap { ActionHandler(this, 11)(it) as LiveData<ReportResult> }

    suspend fun getReferFriendMissions(unit: Unit) = repository.getReferFriendMission()
}
