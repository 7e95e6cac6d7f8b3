package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.modelui.missions.MissionsCategoriesPerTierUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsTiersUI
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
import app.ui.report.ActionHandler
import events.ScreenEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.MissionsRepository
import repository.dataOrNull
import result.ReportResult

/**
 * Missions screen: the tiers, the user's points and the missions of the selected tier. Each load
 * posts to its own LiveData; a failed load posts null.
 */
@Suppress("UNCHECKED_CAST")
class MissionsViewModel(private val repository: MissionsRepository) : ViewModel() {
    var tiers: MutableList<MissionsTiersUI> = mutableListOf()
    var userPointsPerTier = UserPointsPerTierUI()
    val loading = MutableLiveData<ScreenEvent>()
    val tiersState = MutableLiveData<List<MissionsTiersUI>?>()
    /** Fires when the tiers row must be drawn again. */
    val tiersRefresh = MutableLiveData<List<MissionsTiersUI>>()
    val pointsLoading = MutableLiveData<ScreenEvent>()
    val pointsState = MutableLiveData<UserPointsPerTierUI?>()
    val categoriesState = MutableLiveData<List<MissionsCategoriesPerTierUI>?>()
    val userMissionsInput = MutableLiveData<Unit>()
    val userMissions = userMissionsInput.switchMap { ActionHandler(this, 10)(it) as LiveData<ReportResult> }

    fun loadTiers() {
        loading.value = ScreenEvent
        viewModelScope.launch(Dispatchers.IO) {
            tiersState.postValue(repository.getTiers().dataOrNull() as List<MissionsTiersUI>?)
        }
    }

    fun refreshTiers() = tiersRefresh.postValue(tiers)

    /** Loads the tiers and the user's points again (after signing in or out). */
    fun refresh() {
        loadTiers()
        refreshUserPoints()
    }

    fun refreshUserPoints() {
        pointsLoading.postValue(ScreenEvent)
        viewModelScope.launch(Dispatchers.IO) {
            pointsState.postValue(repository.getUserPoints().dataOrNull() as UserPointsPerTierUI?)
        }
    }

    /** The user's own tier's missions come through [userMissions] (ActionHandler 10), another tier's straight from the backend. */
    suspend fun loadMissionsCategoriesPerTier(type: String) {
        if (type == userPointsPerTier.tier) userMissionsInput.postValue(Unit) else categoriesState.postValue(repository.getCategories(type).dataOrNull() as List<MissionsCategoriesPerTierUI>?)
    }

    /** The missions of the user's own tier. */
    suspend fun getUserMissions(unit: Unit) = repository.getCategories(userPointsPerTier.tier ?: "")
}
