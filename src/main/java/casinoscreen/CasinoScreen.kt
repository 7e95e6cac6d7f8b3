/*
 * Composes the casino activity's screen: while enabled it adds a DisposableEffect from
 * CasinoNavigationDisposer and shows CasinoModal; otherwise it draws nothing.
 */
package casinoscreen

import androidx.compose.runtime.State
import app.casino.modal.CasinoModal
import app.casino.ui.CasinoUiState
import app.viewmodel2.CasinoNavigationViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoTournamentsViewModel
import app.viewmodel2.CasinoViewModel
import app.casino.actions.RecomposeUpdate
import app.casino.sections.CasinoNavigationDisposer
import be.evvaria.meridianbet.casino.CasinoActivity
import modal.ModalHost
import s1.q_2

/** The casino activity's screen: the lobby under its sheet and overlays, while [enabled]. */
fun CasinoScreen(
    state: State<Any?>, activity: CasinoActivity, enabled: Boolean, onClick: Function1<Any?, Any?>, modal: ModalHost, callback: () -> Any?,
    viewModel: CasinoViewModel, ui: CasinoUiState, tournamentsViewModel: CasinoTournamentsViewModel, pagesViewModel: CasinoPagesViewModel,
    navigationViewModel: CasinoNavigationViewModel, composer: q_2, changed: Int,
) {
    composer.c.startRestartGroup(1471532017)
    if (enabled) {
        // Keyed on navigationViewModel; once enabled turns false the effect leaves composition,
        // which runs its dispose.
        composer.call { androidx.compose.runtime.DisposableEffect(navigationViewModel, effect = CasinoNavigationDisposer(navigationViewModel)) }
        CasinoModal(activity, state, onClick, viewModel, pagesViewModel, composer, 1)
    }
    // RecomposeUpdate captures every argument except the composer, so a rerun of this screen gets
    // the same inputs; when r() gives null, the ?. skips storing it.
    composer.r()?.d = RecomposeUpdate(
        state, activity, enabled, onClick, modal, callback, viewModel, ui, tournamentsViewModel, pagesViewModel, navigationViewModel, changed,
    )
}
