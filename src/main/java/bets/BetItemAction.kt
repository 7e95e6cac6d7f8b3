package bets

/** Something done on a bet of the expanded my-bets list. */
data class BetItemAction(val betKey: String, val action: String)
