package app.viewmodel2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altano.DispatchingSuspendLambda
import app.result.ErrorValue
import app.network.api.CasinoLobbyClient
import app.ui.PageError
import be.evvaria.meridianbet.core.modelui.CasinoProviderUI
import be.evvaria.meridianbet.core.modelui.CasinoPageUI
import be.evvaria.meridianbet.core.usecase.model.GetCasinoProviderByPageIdValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.ReportResult
import result.ReportResultData
import result.ReportResultState

/** A lobby page's providers: those the page offers and those the player filters its games by. */
class CasinoPagesViewModel(private val lobby: CasinoLobbyClient) : ViewModel() {
    /** The providers picked as a filter. */
    val providers = MutableStateFlow<ReportResultState?>(null)
    /** The providers the page offers. */
    val providersState = MutableStateFlow<ReportResultState?>(null)

    suspend fun loadProviders(mainViewModel: CasinoMainViewModel, pageId: Int) {
        providersState.value = ReportResultState(lobby.fetch { getPageProviders(pageId) } as? ReportResult)
    }

    /** Adds the provider to the filter, or takes it out when it is there. */
    fun toggleProvider(provider: CasinoProviderUI) {
        val picked = resultList<CasinoProviderUI>(providers.value?.result)
        providers.value = ReportResultState(ReportResultData(if (provider in picked) picked - provider else picked + provider))
    }

    /** The page whose providers are to be loaded. */
    val providerRequest = MutableLiveData<GetCasinoProviderByPageIdValue>()
    val pageState = MutableLiveData<PageError>()

    /** The error the page shows, if any. */
    @JvmField
    val errorState = mutableStateOf<ErrorValue?>(null)

    /** Asks for the providers of page pageId, or of the first page when pageId is 0 (kind 2). */
    @Suppress("UNCHECKED_CAST")
    fun requestProviders(pageId: Int, pages: List<CasinoPageUI>) =
        viewModelScope.launch(block = DispatchingSuspendLambda(this, pageId, pages, null, 2) as suspend CoroutineScope.() -> Unit)

    /** Shows a state on the page, from any thread (case 16). */
    fun showPageState(value: PageError) = launchCase(app.suspend.DispatchingSuspendLambda(this, value, null, 16))
}
