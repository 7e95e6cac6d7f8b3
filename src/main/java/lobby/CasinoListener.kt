/*
 * A single-method fun interface, so a lambda can serve as the game-tap listener.
 */
package lobby

fun interface CasinoListener {
    fun onGameClick(game: Any?)
}
