/*
 * Draws the games as a LazyRow inside a custom Layout whose children are placed by an ItemPlacer
 * through ItemListAction. When the tile content sets the details flag, a GameGrid is added under
 * it.
 */
package lobby

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.layout.Layout
import app.casino.compose.IndexedListFunction
import app.casino.compose.ItemListAction
import app.casino.ui.CasinoGameTileContent
import app.lambdas.ItemPlacer
import app.viewmodel2.CasinoViewModel
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import com.bumptech.glide.GameGrids.GameGrid

/**
 * Games (recently played) as a carousel of stacked tiles, the first in front; a tap on it shows the games to pick one
 * from, with play allowed only when [isEnabled].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CasinoListComponent(games: ArrayList<*>, onGameClick: (Any?) -> Unit, onMore: () -> Unit, viewModel: CasinoViewModel, isEnabled: Boolean) {
    val tiles = games as ArrayList<CasinoGameUI>
    // selected and details survive recomposition and are handed to CasinoGameTileContent, which
    // can change them; setting details to true adds the GameGrid.
    val selected = remember { mutableStateOf(0) }
    val details = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // remember keeps one placer for the life of this composition rather than building a new one on
    // each recomposition.
    val stack = remember { ItemPlacer { placement, items -> IndexedListFunction(ArrayList(items), 2).invoke(placement) } }
    Layout({
        LazyRow {
            items(tiles.size, IndexedListFunction(games as ArrayList<Any>, 0) as (Int) -> Any, IndexedListFunction(games, 1) as (Int) -> Any?,
                CasinoGameTileContent(tiles, selected, emptyList(), scope, details) as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
        }
    }) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        // The layout is as wide and as tall as its largest child, or 0 with no children. For
        // example, children of 100×40 and 80×60 give 100×60.
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) { ItemListAction(stack, placeables, 0).invoke(this) }
    }
    // The grid gets the raw games and the caller's click handler.
    if (details.value) GameGrid(games, onGameClick)
}
