/*
 * Draws the casino's game lists as plain text tiles: GameGrid lays games out three to a row and
 * hands the tapped game itself to its callback, while LuckyGameGrid gives one row per game with
 * info, demo and, for logged-in users, play, each callback getting the game's name. Names come
 * from CasinoGameUI, or in GameGrid also GameUI, with an empty label for anything else.
 */
package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoPageViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.GameUI
import s1.q_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The app's game grid: one tile per game, a tap hands the game on. */
object GameGrids {
    @Composable
    fun GameGrid(games: List<*>, onGameClick: (Any?) -> Any?) {
        Column {
            // Example: seven games make rows of three, three and one.
            games.chunked(3).forEach { row ->
                Row {
                    row.forEach { game ->
                        val name = (game as? CasinoGameUI)?.name ?: (game as? GameUI)?.name ?: ""
                        Text(name, Modifier.padding(8.dp).clickable { onGameClick(game) }, color = Color.White)
                    }
                }
            }
        }
    }

    fun GameGrid(games: List<*>, onGameClick: Function1<Any?, Any?>, composer: q_2, changed: Int) = composer.call { GameGrid(games, onGameClick) }
}

/**
 * scrollToIndex jumps with scrollToItem, without animation, and returns either the result or the
 * suspension marker to its caller's continuation.
 */
object LuckyGames {
    /** Scrolls the list so that item index is first. */
    @JvmStatic
    fun scrollToIndex(target: LazyListState, index: Int, continuation: Continuation<Any?>): Any? =
        suspend { target.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(continuation)

    /** The "I'm feeling lucky" grid: each game with its play, demo and info actions; play needs [isLoggedIn]. */
    @JvmStatic
    @Composable
    fun LuckyGameGrid(
        games: List<*>, onPlay: (String) -> Unit, onDemo: (String) -> Unit, onInfo: (String) -> Unit, isLoggedIn: Boolean,
        pageViewModel: CasinoPageViewModel?, mainViewModel: CasinoMainViewModel?,
    ) {
        Column {
            games.forEach { game ->
                val name = (game as? CasinoGameUI)?.name ?: ""
                Row {
                    Text(name, Modifier.padding(8.dp).clickable { onInfo(name) }, color = Color.White)
                    // Play is not composed at all unless isLoggedIn is true.
                    if (isLoggedIn) Text(stringResource(R.string.play), Modifier.padding(8.dp).clickable { onPlay(name) }, color = Color.White)
                    Text(stringResource(R.string.demo), Modifier.padding(8.dp).clickable { onDemo(name) }, color = Color.White)
                }
            }
        }
    }
}
