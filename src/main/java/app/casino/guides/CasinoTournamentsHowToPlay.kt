/*
 * Renders a guide overlay: each step's string id becomes a white text line, and a close label
 * follows whose tap calls onClose. The public entry runs Guide through the composer it is given.
 */
package app.casino.guides

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.viewmodel2.CasinoTournamentsViewModel
import be.evvaria.meridianbet.common.R
import s1.q_2

/** An overlay guide: its steps (string ids) and a close action. */
fun CasinoTournamentsHowToPlay(modifier: Modifier, onClose: () -> Any?, steps: List<Int>, viewModel: CasinoTournamentsViewModel, composer: q_2, changed: Int) =
    composer.call { Guide(modifier, onClose, steps) }

@androidx.compose.runtime.Composable
fun Guide(modifier: Modifier, onClose: () -> Any?, steps: List<Int>) {
    Column(modifier) {
        // Steps keep their list order, and an empty list leaves only the close label.
        steps.forEach { Text(stringResource(it), color = Color.White) }
        Text(stringResource(R.string.close), Modifier.clickable { onClose() }, color = Color.White)
    }
}
