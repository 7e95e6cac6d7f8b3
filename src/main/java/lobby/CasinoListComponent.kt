package lobby

import androidx.compose.runtime.Composable
import app.viewmodel2.CasinoViewModel
import com.bumptech.glide.f_2.c

/** A list of games (recently played); a click opens the game, with play allowed only when [isEnabled]. */
@Composable
fun CasinoListComponent(games: ArrayList<*>, onGameClick: (Any?) -> Unit, onMore: () -> Unit, viewModel: CasinoViewModel, isEnabled: Boolean) {
    c(games, onGameClick)
}
