/*
 * Renders one item of a lazy casino game list, with the item index choosing the game and
 * selectedIndex choosing which card to show. selectedIndex and visibleState are MutableState
 * objects shared with the caller, so reading them during composition ties the item's recomposition
 * to their changes. The selected card's callback writes visibleState back. invoke passes the lazy
 * list's scope, index, composer and flags on to the stored composable lambda.
 */
package app.casino.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import kotlinx.coroutines.CoroutineScope
import gamecards.CasinoGameCard
import gamecards.SelectedCasinoGameCard

/**
 * games must hold an entry for every index the list asks for, because an index past its size
 * throws from ArrayList.get.
 */
class CasinoGameTileContent(
    val games: ArrayList<CasinoGameUI>,
    val selectedIndex: MutableState<Int>,
    val tags: List<Any>,
    val onSelect: CoroutineScope,
    val visibleState: MutableState<Boolean>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Selection is shown through layering rather than by removing items. With selectedIndex 3,
     * item 3 gets alpha 1 and zIndex 1, while item 2 gets alpha 0 and zIndex 0, so item 2 is still
     * laid out but drawn invisible. The Int given to RoundedCornerShape is a percentage of the
     * size.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->

        val itemIndex = index
        val uiState = games[itemIndex]

        val isSelected = (selectedIndex.value == itemIndex)
        val layer = Modifier
            .clip(RoundedCornerShape(8))
            .graphicsLayer { alpha = if (isSelected) 1f else 0f }
            .zIndex(if (isSelected) 1f else 0f)

        Box(modifier = layer) {
            when (isSelected) {
                true -> {
                    // The toggle lambda is remembered with tags and onSelect as keys, so it is
                    // rebuilt only when one of them changes. Each call flips visibleState for
                    // every item that reads it.
                    SelectedCasinoGameCard(
                        uiState,
                        remember(tags, onSelect) { { visibleState.value = !visibleState.value } },
                        visibleState.value,
                    )
                }

                else -> {
                    // An unselected card gets the same visibility flag but no toggle callback.
                    CasinoGameCard(uiState, visibleState.value)
                }
            }
        }
    }

    // A composable lambda is compiled to a function that also takes the composer and the change flags.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        (content as ComposableLambda).invoke(scope, index, composer, flags)
    }
}
