package app.tournaments

import api.load
import app.viewmodel2.CasinoTournamentsViewModel
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.RewardUI
import kotlinx.coroutines.CoroutineScope
import result.ReportResultData
import kotlin.coroutines.Continuation

/** Loads tournament [id]'s rewards into the view model; without an answer the rewards shown so far stay. */
class TournamentRewardsLoader(
    val viewModel: CasinoTournamentsViewModel,
    val id: Int,
    val rewards: List<RewardUI>,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Fetches the rewards and posts them to rewardsLiveData.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing answer, or data that is not a list, gives null and keeps the passed rewards.
        // Entries without a numeric "place" or a string "reward" throw instead. For example,
        // {"place": 1.0, "reward": "100"} becomes RewardUI(1, "100").
        val loaded = ((viewModel.service.load("casino/tournaments/$id/rewards") as? ReportResultData)?.data as? List<*>)
            ?.map { it as Map<*, *> }
            ?.map { RewardUI((it["place"] as Number).toInt(), it["reward"] as String) }
        // postValue lets this run off the main thread.
        viewModel.rewardsLiveData.postValue(CasinoTournamentsUI(id = id, rewards = loaded ?: rewards))
    }
}
