package be.evvaria.meridianbet.casino

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.callbacks.CasinoCallbacks
import app.casino.modal.ModalState
import app.casino.ui.CasinoUiState
import app.model.SectionUI
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoNavigationViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoTournamentsViewModel
import app.viewmodel2.CasinoViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI
import casinoscreen.CasinoScreen
import com.google.android.gms.internal.measurement.l5_2
import dagger.hilt.android.AndroidEntryPoint
import fh.BaseCasinoActivity
import game.CasinoGameRequest
import lobby.CasinoListener
import modal.ModalHost
import s1.q_2

/**
 * The casino lobby: its pages with their sections and games, the game search, the tournaments, and the sheet
 * in which a picked game is played (for real or as a demo) in CasinoGameActivity.
 */
@AndroidEntryPoint
class CasinoActivity : BaseCasinoActivity(), CasinoListener, CasinoCallbacks {
    val viewModel: CasinoViewModel by viewModels()
    val tournamentsViewModel: CasinoTournamentsViewModel by viewModels()
    val casinoGamesViewModel: CasinoMainViewModel by viewModels()
    val navigationViewModel: CasinoNavigationViewModel by viewModels()
    val pagesViewModel: CasinoPagesViewModel by viewModels()
    val uiState = CasinoUiState()
    val modalState = ModalState()
    /** The tab shown: ROUTE_LOBBY, ROUTE_SEARCH or ROUTE_TOURNAMENTS. */
    val navState = mutableStateOf<Any?>(ROUTE_LOBBY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNavigationController()
        setContent {
            CasinoScreen(
                navState, this, true, ::onEvent, ModalHost(), { finish() }, viewModel, uiState, tournamentsViewModel, pagesViewModel,
                navigationViewModel, q_2(currentComposer), 0,
            )
        }
    }

    /** A route shows that tab; a game request opens the game. */
    fun onEvent(event: Any?): Any? {
        when (event) {
            is String -> navState.value = event
            is CasinoGameRequest -> openGame(event)
        }
        return Unit
    }

    /** Opens the game in the mode the request asks for. */
    private fun openGame(request: CasinoGameRequest) {
        l5_2.gameName = viewModel.selectedGameState.value?.name ?: ""
        startActivity(
            Intent(this, CasinoGameActivity::class.java)
                .putExtra("gameId", request.gameId)
                .putExtra("sectionId", request.selectedId ?: 0)
                .putExtra("pageId", viewModel.selectedPage.value)
                .putExtra("IS_FUN_MODE", request.mode == "FUN")
                .putExtra("launchType", request.mode),
        )
    }

    /** Shows the game in the lobby's sheet. */
    fun selectGame(game: Any?, sectionId: Int) {
        if (game is CasinoGameUI) viewModel.selectGame(game, sectionId)
    }

    override fun onGameClick(game: Any?) = selectGame(game, 0)

    /** Opens the section with all its games (case 8). */
    override fun onSectionGamesClick(section: SectionUI) {
        val main = casinoGamesViewModel
        main.openedSection.value = section
        main.openSection(main.pageSections.indexOfFirst { it.sectionId == section.id }, CasinoSectionsUI(section.id, section.title))
    }

    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    companion object {
        const val ROUTE_LOBBY = "lobby"
        const val ROUTE_SEARCH = "search"
        const val ROUTE_TOURNAMENTS = "tournaments"
    }
}
