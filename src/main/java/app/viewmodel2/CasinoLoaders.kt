package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import be.evvaria.meridianbet.core.usecase.model.GetCasinoSectionsByPageValue
import kotlinx.coroutines.CoroutineScope
import result.ReportResultState
import kotlin.coroutines.Continuation

/** Loads the casino home: the first games of each of the page's sections, then the page is complete. */
class CasinoMainLoader(val viewModel: CasinoMainViewModel, continuation: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pageSections.forEachIndexed { index, section -> viewModel.loadGames(index, section.sectionId, 0, 20) }
        viewModel.setProgress(100)
    }
}

/** Loads the sections of the page shown again. */
class ListLoader(kind: Int, val viewModel: ListViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sectionsInput.postValue(GetCasinoSectionsByPageValue(viewModel.pageId))
}

/** Casino results for the screen: [resultLiveData] holds the last one. */
class CasinoResultsViewModel : ViewModel() {
    @JvmField
    val resultLiveData = MutableLiveData<ReportResultState>()
}
