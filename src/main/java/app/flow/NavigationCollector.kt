package app.flow

import app.viewmodel2.CasinoNavigationViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.ReportResultState

/** Hands each navigations result to the view model. */
class NavigationCollector(val viewModel: CasinoNavigationViewModel, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = viewModel.navigations.postValue(ReportResultState(value as result.ReportResult))
}
