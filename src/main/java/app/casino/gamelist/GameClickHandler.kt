/*
 * A single-method callback that receives a clicked game as any nullable value.
 */
package app.casino.gamelist

fun interface GameClickHandler {
    fun onGameClick(game: Any?)
}
