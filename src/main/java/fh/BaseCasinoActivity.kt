package fh

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.CasinoApplication
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.MissionsViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.ViewModelKeysEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import repository.SearchSidebarUseCase

/**
 * Base of the casino screens. Its default view-model factory builds their view models from the application's
 * objects; hiltViewModel() reaches the same factory through this activity's component.
 */
open class BaseCasinoActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    lateinit var navigator: Navigator

    fun initNavigationController() {
        navigator = Navigator(supportFragmentManager)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        val app = application as CasinoApplication
        viewModelFactory {
            initializer { CasinoMainViewModel(app.casinoDataRepository, app.casinoLaunchGameRepository) }
            initializer { CasinoProvidersViewModel(app.playerRepository, app.playerRepository, app.gameApiClient) }
            initializer { MissionsViewModel(SearchSidebarUseCase(app.sportsService), app.gameApiClient) }
        }
    }

    override fun generatedComponent(): Any = object : ViewModelKeysEntryPoint, GeneratedComponent {
        override fun getViewModelKeys(): Map<Class<*>, Boolean> = emptyMap()
        // No view model is keyed yet, so every one comes from defaultViewModelProviderFactory and build() never runs.
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = throw UnsupportedOperationException()
        }
    }

    class Navigator(val fragmentManager: FragmentManager)
}
