/*
 * Supplies the view models and the Hilt component of the casino screens. The component and the
 * factory are each built lazily, once per activity, on first use. Each initializer is keyed by the
 * class it builds and uses the application's shared singletons plus repositories made on the spot.
 * initNavigationController must run before navigator is read.
 */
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
import app.viewmodel2.CasinoNavigationViewModel
import app.viewmodel2.CasinoPageViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoTournamentsViewModel
import app.viewmodel2.CasinoViewModel
import app.viewmodel2.ListViewModel
import app.viewmodel2.PageLoader
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.MissionsViewModel
import casinodata.CasinoGamesRepository
import promotion.progress.PromotionProgressRepository
import promotion.progress.PromotionRepository
import casino.CasinoSectionsRepository
import app.casino.CasinoRepository
import sync.PromotionProgressSync
import progress.PromotionProgressStore
import viewmodel.CasinoBannersViewModel
import viewmodel.CasinoHomeViewModel
import viewmodel.CasinoSearchViewModel
import app.viewmodel2.PaysafeViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import repository.CasinoContentRepository
import repository.SearchSidebarUseCase
import service.PayoutApiService
import service.ScreensApiService
import viewmodel.PayoutViewModel

/**
 * Base of the casino screens. Its component is a HomeActivityComponent under the application's graph: the default
 * view-model factory builds the graph's keyed view models through it, and the casino view models from the graph's
 * singletons; hiltViewModel() reaches the same factory.
 */
open class BaseCasinoActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    /**
     * Reading this before initNavigationController throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    /**
     * Each call replaces the navigator with a new one over the same fragment manager.
     */
    fun initNavigationController() {
        navigator = Navigator(supportFragmentManager)
    }

    /**
     * Built on the first generatedComponent() call. This throws ClassCastException if the
     * application is not a CasinoApplication.
     */
    private val component by lazy { HomeActivityComponent((application as CasinoApplication).component, ActivityComponent()) }

    /**
     * Made once, when the factory is first asked for. HiltViewModelFactory wraps the delegate
     * built below, which handles the classes that Hilt does not.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        val app = application as CasinoApplication
        HiltViewModelFactory.createInternal(this, viewModelFactory {
            // Created once, while the factory is assembled, so the list, banners, home and search
            // view models share this one repository.
            val content = CasinoContentRepository(app.retrofit.create(ScreensApiService::class.java))
            // A class with no initializer here makes the delegate throw IllegalArgumentException.
            initializer {
                CasinoMainViewModel(
                    app.casinoDataRepository, app.casinoLaunchGameRepository, app.casinoLobbyClient, CasinoGamesRepository(app.fetchApiService, app.gameApiClient),
                    app.database,
                )
            }
            initializer { CasinoViewModel(app.casinoLobbyClient, app.database, CasinoRepository(app.sportsService)) }
            initializer { CasinoPagesViewModel(app.casinoLobbyClient) }
            initializer { CasinoNavigationViewModel(CasinoNavigationRepository(app.sportsService), app.casinoLobbyClient) }
            initializer { CasinoTournamentsViewModel(app.sportsService, app.casinoLobbyClient, app.database) }
            initializer {
                // The PageLoader runs the promotion progress load. The separate
                // PromotionRepository passed later is a different instance from the one inside the
                // loader.
                CasinoPageViewModel(
                    PromotionProgressRepository(PromotionRepository(app.sportsService)).let { PageLoader { it.load() } }, CasinoNavigationRepository(app.sportsService), app.casinoLobbyClient,
                    PromotionProgressStore(app.sportsService, app.database.casinoPromotionProgressDao), app.database,
                    PromotionRepository(app.sportsService), PromotionProgressSync(app.sportsService),
                )
            }
            // Sections come from the database DAO, wrapped in the local source.
            initializer { ListViewModel(content, CasinoSectionsRepository(CasinoSectionsRepository.Local(app.database.casinoSectionsDao))) }
            initializer { CasinoBannersViewModel(content) }
            initializer { CasinoHomeViewModel(content) }
            initializer { CasinoSearchViewModel(content) }
            // The same playerRepository fills both parameters; PaysafeViewModel likewise takes it
            // three times.
            initializer { CasinoProvidersViewModel(app.playerRepository, app.playerRepository, app.gameApiClient) }
            initializer { MissionsViewModel(SearchSidebarUseCase(app.sportsService), app.gameApiClient, app.database) }
            initializer { PaysafeViewModel(app.playerRepository, app.playerRepository, app.playerRepository) }
            // A new service proxy is created each time this view model is built.
            initializer { PayoutViewModel(app.retrofit.create(PayoutApiService::class.java)) }
        })
    }

    /**
     * Returns the lazy component, so the first call builds it.
     */
    override fun generatedComponent(): Any = component

    /**
     * Holds only the fragment manager it was made over.
     */
    class Navigator(val fragmentManager: FragmentManager)
}
