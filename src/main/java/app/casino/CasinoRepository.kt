package app.casino

import androidx.lifecycle.MutableLiveData
import api.SportsService
import api.load
import be.evvaria.meridianbet.core.usecase.model.GetCasinoNavigations
import be.evvaria.meridianbet.core.usecase.model.SetCasinoPromotionProgressReportToExpandValue
import kotlinx.coroutines.flow.flowOf
import result.ReportResultState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The casino's pages from the backend; [page] holds the last one loaded. */
class CasinoRepository(private val service: SportsService) {
    val page = MutableLiveData<ReportResultState>()

    companion object {
        @JvmStatic
        fun loadPage(repository: CasinoRepository, casinoPageId: Int, continuation: Continuation<Any?>): Any? =
            suspend { repository.page.postValue(ReportResultState(repository.service.load("casino/pages/$casinoPageId"))) }
                .startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The casino's navigations, and which promotion progress reports the player has expanded. */
class CasinoNavigationRepository(private val service: SportsService) {
    val expandedPromotions: MutableSet<String> = mutableSetOf()

    /** The navigations of a type, loaded once, as a flow of their result. */
    fun getNavigations(value: GetCasinoNavigations, continuation: Continuation<Any?>): Any? =
        suspend { flowOf(service.load("casino/navigations/${value.type}")) }.startCoroutineUninterceptedOrReturn(continuation)

    fun setPromotionExpanded(value: SetCasinoPromotionProgressReportToExpandValue, continuation: Continuation<Any?>): Any? =
        expandedPromotions.add(value.id)
}
