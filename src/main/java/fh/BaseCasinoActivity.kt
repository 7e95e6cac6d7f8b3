package fh

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.CasinoApplication
import app.casino.CasinoNavigationRepository
import app.factory.ActivityComponent
import app.factory.HomeActivityComponent
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.PathLoader
import app.viewmodel2.CasinoNavigationViewModel
import app.viewmodel2.CasinoPageViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoTournamentsViewModel
import app.viewmodel2.CasinoViewModel
import app.viewmodel2.ListViewModel
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.MissionsViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import repository.CasinoContentRepository
import repository.SearchSidebarUseCase
import service.ScreensApiService

/**
 * Base of the casino screens. Its component is a HomeActivityComponent under the application's graph: the default
 * view-model factory builds the graph's keyed view models through it, and the casino view models from the graph's
 * singletons; hiltViewModel() reaches the same factory.
 */
open class BaseCasinoActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    lateinit var navigator: Navigator

    fun initNavigationController() {
        navigator = Navigator(supportFragmentManager)
    }

    private val component by lazy { HomeActivityComponent((application as CasinoApplication).component, ActivityComponent()) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        val app = application as CasinoApplication
        HiltViewModelFactory.createInternal(this, viewModelFactory {
            initializer { CasinoMainViewModel(app.casinoDataRepository, app.casinoLaunchGameRepository, app.casinoLobbyClient) }
            initializer { CasinoViewModel(app.casinoLobbyClient) }
            initializer { CasinoPagesViewModel(app.casinoLobbyClient) }
            initializer { CasinoNavigationViewModel(CasinoNavigationRepository(app.sportsService), app.casinoLobbyClient) }
            initializer { CasinoTournamentsViewModel(app.sportsService, app.casinoLobbyClient) }
            initializer { CasinoPageViewModel(PathLoader(app.sportsService, "casino/pages"), CasinoNavigationRepository(app.sportsService)) }
            initializer { ListViewModel(CasinoContentRepository(app.retrofit.create(ScreensApiService::class.java)), app.casinoLobbyClient) }
            initializer { CasinoProvidersViewModel(app.playerRepository, app.playerRepository, app.gameApiClient) }
            initializer { MissionsViewModel(SearchSidebarUseCase(app.sportsService), app.gameApiClient) }
        })
    }

    override fun generatedComponent(): Any = component

    class Navigator(val fragmentManager: FragmentManager)
}
