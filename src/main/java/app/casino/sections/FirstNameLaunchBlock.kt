/*
 * A coroutine block that prepares the tournaments view model and loads one tournament, plus a
 * shorter alias for the view model type.
 */
package app.casino.sections

import app.viewmodel2.CasinoTournamentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens the tournament at [index] of [section] for the player called [firstName] and loads it. */
class FirstNameLaunchBlock(
    private val viewModel: CasinoTournamentsViewModel,
    private val firstName: String,
    private val section: Int,
    private val index: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The name and both selections are set before loadTournament runs, and loadTournament receives
     * only the index; the section is stored under the key "section".
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playerName.value = firstName
        viewModel.applySelection("section", section)
        viewModel.applySelection(CasinoTournamentsViewModel.defaultSelectionKey(), index)
        viewModel.loadTournament(index)
    }
}

typealias TournamentsViewModel = CasinoTournamentsViewModel
