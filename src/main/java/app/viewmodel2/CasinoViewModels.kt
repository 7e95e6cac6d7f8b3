package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.SportsService
import api.load
import app.casino.CasinoNavigationRepository
import app.suspend.DispatchingSuspendLambda
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import kotlinx.coroutines.CoroutineScope
import result.ReportResult
import result.ReportResultState
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class CasinoNavigationViewModel(val navigationRepository: CasinoNavigationRepository) : ViewModel() {
    /** The casino screen to show next, e.g. "CASINO" for the home. */
    val destination = MutableLiveData<String>()

    fun navigateTo(route: String) = destination.postValue(route)

    val navigations = MutableLiveData<ReportResultState>()

    /** Loads the navigations of a type into [navigations] (case 13). */
    fun showNavigations(type: String) = launchCase(DispatchingSuspendLambda(this, type, null, 13))
}

class CasinoPageViewModel(val casinoRepository: PathLoader, val casinoNavigationRepository: CasinoNavigationRepository) : ViewModel() {
    val pageData = MutableLiveData<Any?>()

    /** Each value tells the page a load step is done. */
    @JvmField
    val progressLiveData = MutableLiveData<Unit>()

    /** Posts the page's load to [pageData] (case 14). */
    fun load() = launchCase(DispatchingSuspendLambda(14, this, null))

    /** Marks a promotion progress report expanded (case 15). */
    fun expandPromotionReport(id: String) = launchCase(DispatchingSuspendLambda(this, id, null, 15))
}

class CasinoTournamentsViewModel(val service: SportsService) : ViewModel() {
    /** The tournament last loaded, with the index of the tab it was loaded for. */
    val tournament = MutableLiveData<Pair<Int, ReportResult>>()

    /** The tournament with its rewards loaded. */
    @JvmField
    val rewardsLiveData = MutableLiveData<CasinoTournamentsUI>()

    /** Loads a tournament for the tab at index (case 2); a later load makes this one's answer stale. */
    fun loadTournament(ui: CasinoTournamentsUI, index: Int) = requests.incrementAndGet().let {
        launchCase(DispatchingSuspendLambda(this, ui, index, null))
    }

    companion object {
        private val requests = AtomicInteger()

        /** The id of the latest tournament load. */
        @JvmStatic
        fun currentId() = requests.get()
    }
}

/** Loads a tournament; its answer is kept only while no later load has started. */
class LoadCasinoTournamentsBlock(
    val viewModel: CasinoTournamentsViewModel,
    val requestId: Int,
    val index: Int,
    val tournamentId: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.service.load("casino/tournaments/$tournamentId")
        if (requestId == CasinoTournamentsViewModel.currentId()) viewModel.tournament.postValue(index to result)
    }
}
