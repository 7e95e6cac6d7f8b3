package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.CasinoApplication
import app.pelladex.PellaDexStore
import app.viewmodel2.AccountViewModel
import app.viewmodel2.BetSlipViewModel
import app.viewmodel2.ReportViewModel
import repository.AccountRepository
import repository.BetSlipRepository
import repository.CasinoContentRepository
import repository.MissionsRepository
import repository.TransactionsRepository
import service.ScreensApiService

/** Builds the view models of the report, missions, account, bet-slip and casino content screens over the backend API. */
class ScreenViewModelFactory(api: ScreensApiService, pellaDexStore: PellaDexStore = PellaDexStore()) : ViewModelProvider.Factory {
    private val builders = mapOf<Class<*>, () -> ViewModel>(
        ReportViewModel::class.java to { ReportViewModel(TransactionsRepository(api)) },
        MissionsViewModel::class.java to { MissionsViewModel(MissionsRepository(api)) },
        AccountViewModel::class.java to { AccountViewModel(AccountRepository(api)) },
        BetSlipViewModel::class.java to { BetSlipViewModel(BetSlipRepository(api), pellaDexStore) },
        CasinoBannersViewModel::class.java to { CasinoBannersViewModel(CasinoContentRepository(api)) },
        CasinoHomeViewModel::class.java to { CasinoHomeViewModel(CasinoContentRepository(api)) },
        CasinoSearchViewModel::class.java to { CasinoSearchViewModel(CasinoContentRepository(api)) },
        MissionTiersViewModel::class.java to { MissionTiersViewModel(MissionsRepository(api)) },
        ReferFriendViewModel::class.java to { ReferFriendViewModel(MissionsRepository(api)) },
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = builders.getValue(modelClass)() as T
}

/** The factory over the app's backend and the graph's bet-builder store. */
fun Fragment.screenViewModelFactory() = (requireContext().applicationContext as CasinoApplication).let {
    ScreenViewModelFactory(it.retrofit.create(ScreensApiService::class.java), it.component.pellaDexStore.get() as PellaDexStore)
}
