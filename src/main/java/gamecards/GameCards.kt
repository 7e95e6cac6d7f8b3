package gamecards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import be.evvaria.meridianbet.core.modelui.CasinoGameUI

/** A carousel tile; [showDetails] adds the game's name. */
@Composable
fun CasinoGameCard(game: CasinoGameUI, showDetails: Boolean) {
    Text(if (showDetails) game.name ?: "" else "", Modifier.padding(8.dp), color = Color.White)
}

/** The carousel's front tile: a tap shows or hides its details. */
@Composable
fun SelectedCasinoGameCard(game: CasinoGameUI, onToggle: () -> Unit, showDetails: Boolean) {
    Text(game.name ?: "", Modifier.padding(8.dp).clickable(onClick = onToggle), color = if (showDetails) Color.Yellow else Color.White)
}
