/*
 * Wraps CasinoNavigationViewModel calls as plain function objects. One registers a dispose
 * callback in a Compose DisposableEffect scope, so the view model's onDispose runs when that
 * effect leaves composition. The other two each turn a navigation or pages use-case value into a
 * LiveData that emits the view model's load result once.
 */
package app.casino.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import be.evvaria.meridianbet.core.usecase.model.GetCasinoNavigations
import be.evvaria.meridianbet.core.usecase.model.GetCasinoPagesValue
import app.viewmodel2.CasinoNavigationViewModel

class CasinoNavigationDisposer(
    private val viewModel: CasinoNavigationViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        viewModel.onDispose()
    }
}

class CasinoLiveDataMapper(
    private val viewModel: CasinoNavigationViewModel
) : Function1<GetCasinoNavigations, LiveData<*>> {

    /**
     * The liveData builder runs its block only once the LiveData gains an active observer, so
     * loadNavigations is called lazily rather than when invoke returns.
     */
    override fun invoke(navigationResult: GetCasinoNavigations): LiveData<*> = liveData {
        emit(viewModel.loadNavigations(navigationResult))
    }
}

class CasinoPagesLiveDataMapper(
    private val viewModel: CasinoNavigationViewModel
) : Function1<GetCasinoPagesValue, LiveData<*>> {

    override fun invoke(pagesValue: GetCasinoPagesValue): LiveData<*> = liveData {
        emit(viewModel.loadPages(pagesValue))
    }
}
