package game

/** The game a detail panel shows and launches. */
class CasinoGameInfo(
    @JvmField val providerName: String?,
    @JvmField val gameId: Int,
    @JvmField val gameCode: String,
    @JvmField val minimumBet: Int,
    @JvmField val name: String = "",
)

/** A request to play a game: mode is "FUN" (demo, no minimum bet) or "REAL". */
data class CasinoGameRequest(
    val providerName: String,
    val gameId: Int,
    val gameCode: String,
    val mode: String,
    val minimumBet: Int?,
    val selectedId: Int?,
    val bonusCode: String?,
) {
    /** The form Java callers use; mask lists the arguments they left at their defaults (all are passed here). */
    constructor(providerName: String, gameId: Int, gameCode: String, mode: String, minimumBet: Int?, selectedId: Int?, bonusCode: String?, mask: Int) :
        this(providerName, gameId, gameCode, mode, minimumBet, selectedId, bonusCode)
}
